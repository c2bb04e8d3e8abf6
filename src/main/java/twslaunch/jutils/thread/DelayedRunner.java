package twslaunch.jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task once on the event thread after a delay.
 */
public final class DelayedRunner {
    private DelayedRunner() {
    }

    public static void runLater(int delayMs, Runnable task) {
        Timer timer = new Timer(delayMs, e -> task.run());
        timer.setRepeats(false);
        timer.start();
    }
}
