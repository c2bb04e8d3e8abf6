/*
 * Callback with a single method, called when something becomes ready.
 */
package feature.welcome;

public interface ReadyListener {
	void onReady();
}
