package jclient;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.SelectService;

/**
 * A symbol field: Enter looks the symbol up through the select service, Escape resets the panel
 * and cancels the lookup.
 */
public abstract class ContractMenuPanel extends JPanel {
	private final JTextField m_symbol = new JTextField(8);

	public ContractMenuPanel(final SelectService service, ContractMenuFlavour flavour) {
		super(new BorderLayout(4, 0));
		add(new JLabel("Contract"), BorderLayout.WEST);
		add(m_symbol, BorderLayout.CENTER);
		m_symbol.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					service.select(m_symbol.getText());
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					onReset();
					service.cancel();
				}
			}
		});
	}

	protected abstract void onReset();
}
