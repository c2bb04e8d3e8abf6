/*
 * Looks up contracts by text and mode, lists the matches, and adds the selected one to the current
 * page. find() passes the typed text and the selected mode code to the app's contract lookup,
 * gathers each delivered OrderInfo into m_found, then shows one line per match in m_results. Since
 * m_found and the list rows share indices, addSelected() turns the selected row back into its
 * OrderInfo. Choosing an issuer fills in the text, switches the mode to description and runs
 * find().
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import trader.common.data.OrderDataCallback;

/** Contract lookup: a symbol and a mode give the matching contracts; one can be added to the current page. */
public class LookupPanel extends JPanel {
	private final JTextField m_text = new JTextField(12);
	/**
	 * The combo's items are the code strings themselves, which find() casts to String and passes
	 * as the lookup mode.
	 */
	private final ComboPanel m_mode = new ComboPanel(LookupMode.CODES);
	/**
	 * Entry i is the contract shown on row i of m_results; addSelected() relies on this.
	 */
	private final List<OrderInfo> m_found = new ArrayList<>();
	private final JList<String> m_results = new JList<>();
	private final JLabel m_status = new JLabel(" ");
	private final IssuerCombo m_issuers = new IssuerCombo();

	LookupPanel() {
		super(new BorderLayout());
		m_mode.combo.setRenderer(new TypeCellRenderer(this, new LookupMode()));
		JButton find = new JButton("Find");
		JButton add = new JButton("Add to Page");
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(m_text);
		top.add(m_mode);
		top.add(find);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(m_results), BorderLayout.CENTER);
		JPanel bottom = new JPanel(new BorderLayout());
		JPanel issuer = new JPanel(new FlowLayout(FlowLayout.LEFT));
		issuer.add(new JLabel("Issuer on pages:"));
		issuer.add(m_issuers);
		bottom.add(issuer, BorderLayout.NORTH);
		bottom.add(m_status, BorderLayout.CENTER);
		bottom.add(add, BorderLayout.EAST);
		add(bottom, BorderLayout.SOUTH);
		find.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				find();
			}
		});
		m_text.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				find();
			}
		});
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addSelected();
			}
		});
		m_issuers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// refresh() clears and refills the combo, which fires action events; this skips
				// those and an empty selection, so rebuilding the list never starts a search.
				if (m_issuers.isRefreshing() || m_issuers.getSelectedItem() == null) return;
				m_text.setText(m_issuers.getSelectedItem().toString());
				// CODES[1] is "DES", so the issuer's name is matched as a description; the array
				// element itself is selected because the renderer compares codes by identity.
				m_mode.combo.setSelectedItem(LookupMode.CODES[1]);
				find();
			}
		});
	}

	void find() {
		// Clearing first means a lookup that only reports an error leaves the result list empty.
		m_found.clear();
		m_status.setText(" ");
		ClientApp.getInstance().contractLookup().lookup(m_text.getText(), (String) m_mode.combo.getSelectedItem(), new OrderDataCallback() {
			public void onOrder(OrderInfo oi) { m_found.add(oi); }

			public void onError(String error) { m_status.setText(error); }
		});
		// The lines are built from what the callback has added to m_found by the time lookup()
		// returns.
		List<String> lines = new ArrayList<>();
		for (OrderInfo oi : m_found)
			lines.add(oi.getSymbol() + "  " + oi.getSecType() + "  " + oi.getExchange() + "  " + oi.getCurrency() + "  " + oi.getDescription());
		m_results.setListData(lines.toArray(new String[0]));
		// Preselecting the first match lets Add to Page work without a click.
		if (!lines.isEmpty()) m_results.setSelectedIndex(0);
	}

	void addSelected() {
		int index = m_results.getSelectedIndex();
		// With nothing selected the index is -1 and nothing is added.
		if (index < 0) return;
		ClientApp.getInstance().pages().addToCurrent(m_found.get(index));
		m_status.setText(m_found.get(index).getSymbol() + " added to " + ClientApp.getInstance().pages().current());
	}

	/** Opens the lookup in a dialog over the owner. */
	public static void showDialog(Frame owner) {
		// Each call builds a new panel, and so a new IssuerCombo that registers its own issuer
		// listener with the pages; a JDialog built this way is not modal.
		JDialog dialog = new JDialog(owner, "Contract Lookup");
		dialog.setContentPane(new LookupPanel());
		dialog.setSize(520, 320);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
