package twslaunch.jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** A task run on the event thread after a delay, once or repeatedly until cancelled. */
public class ScheduledTask {
	private final Timer m_timer;

	private ScheduledTask(int ms, final Runnable task, boolean repeat) {
		m_timer = new Timer(ms, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				task.run();
			}
		});
		m_timer.setRepeats(repeat);
		m_timer.start();
	}

	public static ScheduledTask runOnce(int ms, Runnable task) { return new ScheduledTask(ms, task, false); }

	public static ScheduledTask runRepeated(int ms, Runnable task) { return new ScheduledTask(ms, task, true); }

	public void cancel() { m_timer.stop(); }
}
