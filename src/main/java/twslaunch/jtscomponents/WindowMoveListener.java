/*
 * Callback for a window that the user has moved.
 */
package twslaunch.jtscomponents;

public interface WindowMoveListener {
	void onWindowMovedByUser();
}
