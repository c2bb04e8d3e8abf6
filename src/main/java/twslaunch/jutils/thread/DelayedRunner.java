package twslaunch.jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs a task once on the event thread after a delay.
 */
public final class DelayedRunner {
    public static void runLater(int delayMs, final Runnable task) {
        Timer timer = new Timer(delayMs, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        timer.setRepeats(false);
        timer.start();
    }
}
