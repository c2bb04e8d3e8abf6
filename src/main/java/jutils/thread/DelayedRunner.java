package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** Runs a task on the event thread once the given delay has passed since the last restart. */
public class DelayedRunner {
    private final Timer m_timer;

    private DelayedRunner(int ms, final Runnable task) {
        m_timer = new Timer(ms, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        m_timer.setRepeats(false);
    }

    public static DelayedRunner create(int ms, Runnable task) {
        return new DelayedRunner(ms, task);
    }

    public void restart() {
        m_timer.restart();
    }

    public void destroy() {
        m_timer.stop();
    }
}
