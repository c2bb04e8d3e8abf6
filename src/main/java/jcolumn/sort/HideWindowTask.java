/*
 * Runnable that hides the sort controller's progress window; when no window exists, it does
 * nothing.
 */
package jcolumn.sort;

class HideWindowTask implements Runnable {
    final SortController sorter;

    HideWindowTask(SortController sorter) {
        super();
        this.sorter = sorter;
    }

    public void run() {
        if (SortController.progressWindow(sorter) == null) 
        	return;
        SortController.progressWindow(sorter).setVisible(false);
    }
}
