/*
 * Adapts a Runnable to an ActionListener, so that a Swing timer runs the task on each tick on the
 * event thread.
 */
package feature.rss.research;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResearchTimerListener implements ActionListener {

  final Runnable task;

  ResearchTimerListener(Runnable task) { this.task = task; }

  public void actionPerformed(ActionEvent event) { task.run(); }

}
