package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs its task on the event thread once after the last of a burst of schedule calls.
 */
public class CoalescingTask {
    private final Timer m_timer;

    CoalescingTask(int delayMs, final Runnable task) {
        m_timer = new Timer(delayMs, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        m_timer.setRepeats(false);
    }

    public void schedule() {
        m_timer.restart();
    }

    public void destroy() {
        m_timer.stop();
    }
}
