/*
 * Builds the price ladder's colour settings page as a two-column grid of labels and swatches, with
 * one row per colour name for the bid size, price and ask size columns in that order. Each swatch
 * starts with the colour the column's getter reports after setupColors has applied the config's
 * layout. Picking a new colour in a modeless chooser writes it back into that layout under the
 * column's colour entity.
 */
package norveza;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import belvalio.IContentProvider;

import jclient.ApplicationMode;
import jclient.ClientApp;

import jutils.NumberUtils;

import norveza.columns.ClickTraderAskSizeColumn;
import norveza.columns.ClickTraderBaseColumn;
import norveza.columns.ClickTraderBidSizeColumn;
import norveza.columns.ClickTraderPriceColumn;

import trader.common.tag.Tag;
import trader.configuration.data.ConfigGroup;
import trader.configuration.data.ConfigSection;

/**
 * The price ladder's settings page: the colours of its columns, each shown as set in the ladder's
 * layout or as its default, and changed in a colour chooser.
 */
public class ClickTraderSettings extends ConfigSection {
	/**
	 * Each name doubles as a getter suffix read by reflection as get plus the name, so every name
	 * needs a matching public no-argument getter on the column that returns a Color.
	 */
	private static final String[] SIZE_COLORS = {"BackgroundColor", "ForegroundColor", "ArmedBg", "ArmedFg"};
	private static final String[] PRICE_COLORS = {"BackgroundColor", "ForegroundColor", "BidColorBg", "BidColorFg", "AskColorBg", "AskColorFg",
		"LastColorBg", "LastColorFg", "HighColorBg", "HighColorFg", "LowColorBg", "LowColorFg"};

	private final ClickTraderConfig m_config;

	public ClickTraderSettings(ConfigGroup owner, ClickTraderConfig config) {
		super(new Tag("Price_Ladder"), owner, ApplicationMode.TRADING);
		m_config = config;
	}

	@Override
	public JComponent createComponent(IContentProvider root) {
		JPanel panel = new JPanel(new GridLayout(0, 2, 4, 2));
		addColors(panel, new ClickTraderBidSizeColumn(), SIZE_COLORS);
		addColors(panel, new ClickTraderPriceColumn(), PRICE_COLORS);
		addColors(panel, new ClickTraderAskSizeColumn(), SIZE_COLORS);
		return new JScrollPane(panel);
	}

	private void addColors(JPanel panel, final ClickTraderBaseColumn column, String[] names) {
		// Loads the layout's colours into this fresh column first, so the getters below report the
		// stored values rather than the column's own defaults.
		column.setupColors(ClientApp.getInstance(), m_config.layout(), column.getColorEntity());
		for (final String name : names) {
			// The regex splits camel case for display, so ArmedBg becomes Armed Bg and
			// BackgroundColor becomes Background Color.
			final String label = column.getTitle() + ": " + name.replaceAll("([a-z])([A-Z])", "$1 $2");
			final JButton swatch = new JButton(" ");
			try {
				// A missing getter or a non-Color result is logged, and the swatch keeps its
				// default background.
				swatch.setBackground((Color) column.getClass().getMethod("get" + name).invoke(column));
			} catch (Exception e) {
				NumberUtils.logError(e);
			}
			swatch.setName(label);
			swatch.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					final JColorChooser chooser = new JColorChooser(swatch.getBackground());
					// The dialog is modeless. Its OK listener updates both the swatch and the
					// layout, while the null cancel listener leaves both unchanged.
					JColorChooser.createDialog(swatch, label, false, chooser, new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							swatch.setBackground(chooser.getColor());
							m_config.layout().setColor(column.getColorEntity(), name, chooser.getColor());
						}
					}, null).setVisible(true);
				}
			});
			panel.add(new JLabel(label));
			panel.add(swatch);
		}
	}
}
