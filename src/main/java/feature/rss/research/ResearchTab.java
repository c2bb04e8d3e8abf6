/*
 * Research tab that shows a ResearchView under a provider combo and runs reports for the chosen
 * provider. The constructor builds the tab panel, action host, combo decorator and view, then
 * restores the saved provider and attaches the combo listener. It then runs the report for the
 * saved filter. configureTab adds the combo and a configuration action to the tab settings.
 * saveState writes the provider and view state back to the content, and disposeTab takes the parts
 * down. A provider whose source is neither public nor subscribed starts the SSO subscribe action
 * instead of a report.
 */
package feature.rss.research;

import feature.rss.newswire.NewsSource;
import feature.rss.tabable.TabablePanel;
import feature.selector.SelectorConsts;
import feature.ssoserver.SsoAction;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.ActionHost;
import jclient.ApplicationMode;
import jclient.ClientApp;
import jclient.OrderInfo;
import jclient.UiUtils;

import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import jtscomponents.ComboDecorator;

import trader.action.ConfigAction;
import trader.action.TabAction;
import trader.common.TabGroup;
import trader.common.TabKind;
import trader.common.TabKinds;
import trader.common.tag.EngineTag;
import trader.tab.BaseTab;
import trader.tab.TabActionHost;
import trader.tab.TabPanel;
import trader.tab.TabSettings;

public class ResearchTab extends BaseTab {

  @Override
  public TabKind getTabKind() { return TabKinds.RESEARCH; }

  @Override
  public TabPanel getTabPanel() { return tabPanel; }

  @Override
  public boolean accepts(OrderInfo orderInfo) { return false; }

  @Override
  public ActionHost getActionHost() { return actionHost; }

  @Override
  public void setMenuVisible(boolean visible) { view.setMenuVisible(visible); }

  @Override
  public void setLoaded(boolean loaded) { }

  @Override
  public String getTitle() { return EngineTag.RESEARCH_TITLE.text(); }

  @Override
  public String getTabTitle() { return EngineTag.RESEARCH_TITLE.text(); }

  @Override
  public String getToolTip() { return null; }

  @Override
  public void applyFont(Font font) { view.applyFont(font); }

  @Override
  public boolean isDetachable() { return false; }

  @Override
  public boolean isLinkable() { return false; }

  @Override
  public TabGroup getGroup() { return TabGroup.RESEARCH; }

  @Override
  public JMenuBar getMenuBar() { return null; }

  @Override
  public JToolBar getToolBar() { return null; }

  @Override
  public JPopupMenu getPopupMenu() { return null; }

  @Override
  public boolean hasSettings() { return false; }

  @Override
  public boolean isPrintable() { return false; }

  @Override
  public boolean isExportable() { return false; }

  @Override
  public boolean isClosable() { return true; }

  @Override
  public boolean hasSearch() { return false; }

  @Override
  public TabAction createAction(TabSettings tabSettings, Runnable action) { return null; }

  public SelectionProvider getSelectionProvider() { return SelectionProvider.NONE; }

  private ResearchContent getContent() { return (ResearchContent)getTabContent(); }

  /**
   * Created along with the tab, so it exists before the constructor restores its selection.
   */
  private final ResearchProviderCombo providerCombo = new ResearchProviderCombo();
  private final ComboDecorator comboWrapper;
  private final TabablePanel tabPanel;
  private final TabActionHost actionHost;
  private final ResearchView view;

  protected static ClientApp getClient() { return ClientApp.getInstance(); }

  public ResearchTab(ResearchContent content, boolean embed) {
    super(content);
    // ResearchTabable receives this tab twice: as its owner and as the tab for its base class.
    tabPanel = new ResearchTabable(this, this);
    actionHost = new TabActionHost(null, tabPanel);
    comboWrapper = new ComboDecorator(providerCombo);
    view = new ResearchView();
    // The saved provider is restored before the listener is attached, so any action event caused
    // by restoring it reaches no ProviderActionListener.
    if (ResearchMode.guard == 0) {
      if (getContent().getProvider() != null)
        providerCombo.setSelectedItem(getContent().getProvider());
      providerCombo.addActionListener(new ProviderActionListener(this));
    }
    // The first report runs with the filter saved in the content, before the view is placed in the
    // panel.
    runReport(getContent().getFilter());
    JPanel viewHolder = new JPanel();
    viewHolder.setLayout(new BorderLayout());
    viewHolder.add(view, BorderLayout.CENTER);
    tabPanel.add(viewHolder, BorderLayout.CENTER);

    // Only the first research tab ever opened sets the flag and refreshes the tool actions.
    boolean openedBefore = getClient().isFlagSet(SelectorConsts.RESEARCH_OPENED);
    if (ResearchMode.guard == 0) {
      if (openedBefore)
        return;
      getClient().getFlags().setFlag(SelectorConsts.RESEARCH_OPENED, true);
    }
    getClient().getToolActions().refresh();
  }

  @Override
  protected void configureTab(TabSettings tabSettings) {
    tabSettings.addControl(providerCombo);
    tabSettings.addAction(createConfigAction());
    // install pairs with uninstall in disposeTab, and the refresh redraws the component with the
    // newly added controls.
    comboWrapper.install();
    UiUtils.refresh(getComponent());
  }

  @Override
  public void saveState() {
    // The combo's current value is stored as is, which may be the default provider.
    getContent().setProvider((ResearchProvider)providerCombo.getSelectedValue());
    getContent().setViewState(view.getState());
  }

  @Override
  public void disposeTab(TabSettings tabSettings) {
    view.reset();
    actionHost.destroy();
    tabPanel.dispose();
    providerCombo.destroy();
    // Undoes the install done in configureTab before the base class disposes the tab.
    comboWrapper.uninstall();
    super.disposeTab(tabSettings);
  }

  public void onTabableReady() { getComponent().setVisible(true); }

  // Sources without a subscription open the SSO subscription flow instead of the report.
  private void runReport(ResearchReportFilter filter) {
    ResearchProvider provider = (ResearchProvider)providerCombo.getSelectedValue();
    // A null value or the separator means no real provider is chosen, so no report runs.
    if (ResearchMode.guard == 0 && (provider == null || provider == ResearchProvider.SEPARATOR))
      return;
    NewsSource source = provider.getSource();
    if (ResearchMode.guard == 0) {
      // The public source needs no subscription and goes straight to the view.
      if (source == NewsSource.PUBLIC) {
        view.applyReport(provider, filter);
        return;
      }
      source = provider.getSource();
    }
    // For an unsubscribed source, the SSO subscribe action starts with the source's code, and with
    // ResearchMode.guard at zero the view is not changed.
    if (!source.isSubscribed()) {
      SsoAction.SUBSCRIBE.execute(SsoAction.params(provider.getSource().getCode()));
      if (ResearchMode.guard == 0)
        return;
    }
    view.applyReport(provider, filter);
  }

  /**
   * Builds the configuration action from the client's tool actions, using the Information_Tools
   * key, the localized Research_Configuration label, a null third argument and FINANCIAL_DATA
   * mode.
   */
  public static ConfigAction createConfigAction() {
    return getClient().getToolActions().createAction(
        "Information_Tools",
        Language.get("Research_Configuration"),
        null,
        ApplicationMode.FINANCIAL_DATA);
  }

  /**
   * Package-level entry point that reruns runReport on the given tab with a new filter.
   */
  static void runReportFor(ResearchTab tab, ResearchReportFilter filter) { tab.runReport(filter); }

}
