/*
 * Once the welcome screen is ready, shows the error batch given at construction over the frame of
 * the screen's owner.
 */
package jclient;

class WelcomeReadyListener implements feature.welcome.ReadyListener {
	
	WelcomeReadyListener(WelcomeScreen screen, ji18n.messages.MessageBatch unprocessedErrors) {
		errorsSnapshot = unprocessedErrors;
		welcomeWindow = screen;
	}

	public void onReady() {
		jutils.NumberUtils.showMessages(WelcomeScreen.ownerOf(welcomeWindow).getFrame(), errorsSnapshot);
	}

	final ji18n.messages.MessageBatch errorsSnapshot;
	final WelcomeScreen welcomeWindow;
}
