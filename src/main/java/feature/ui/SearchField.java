/*
 * A labelled text box that turns released keys into hooks subclasses may override: Enter passes
 * the current text to applyText, Escape empties the box and calls clearText, and any other key
 * goes to handleKeyEvent.
 */
package feature.ui;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A labelled search box. Enter applies the text, Escape clears it, and every key is passed on.
 */
public abstract class SearchField extends JComponent {

	private final JTextField m_field = new JTextField(15);

	public SearchField(int level, boolean autoComplete) {
		setLayout(new BorderLayout(4, 0));
		// getLabel runs inside this constructor, so a subclass override runs before that
		// subclass's own fields are initialized.
		add(new JLabel(getLabel()), BorderLayout.WEST);
		add(m_field, BorderLayout.CENTER);
		m_field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					applyText(m_field.getText());
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					// The box is emptied before clearText runs, so the hook sees getText return an
					// empty string.
					m_field.setText("");
					clearText();
				} else {
					handleKeyEvent(e);
				}
			}
		});
	}

	protected abstract String getLabel();

	protected void applyText(String text) {
	}

	protected void clearText() {
	}

	protected void handleKeyEvent(AWTEvent event) {
	}

	public String getText() {
		return m_field.getText();
	}
}
