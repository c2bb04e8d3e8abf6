/*
 * Keeps an ordered list of simulation hotkey actions and shows them in a Swing window. It also
 * offers static helpers that simulation code uses to put invented data into the running ClientApp.
 * registerActions fills the list, and showWindow builds or reuses a window that is handed this
 * manager. Package classes reach the private list, the row-selection check and the permission walk
 * through the static bridge methods at the end. The market data helpers all build a TOP
 * MarketDataRequest for an order, set fixed tick values on it and hand it to the app's market data
 * processor; other helpers load scanner parameters from a file and clear or extend permission
 * data.
 */
package pelbetec.privatehk;

import hmdscore.xml.DelayQueryResultAction;
import hmdscore.xml.LostQueryResultAction;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jccp.MarketDataRequest;
import jccp.MarketDataType;
import jccp.TickValue;

import jclient.CustomTable;
import jclient.OrderInfo;
import jclient.TableRow;
import jclient.ClientApp;

import jfix.Environment;
import jfix.Exchange;
import jfix.PermissionNode;
import jfix.SecType;

import jtable.basic.TableComponent;

import jutils.NumberUtils;

import trader.common.data.ContractHolder;

import twslaunch.jutils.MessageCallback;

/**
 * Registry of simulation actions, plus static helpers that push invented market data, scanner
 * parameters and permission changes into the running ClientApp.
 */
public class SimulationMgr {

   /**
    * Actions in insertion order. Nothing here checks for null or duplicates, so registering the
    * same action twice lists it twice.
    */
   private final List actions = new ArrayList();
   private int retryCounter = 3;
   private int sequenceCounter = 60;
   private int requestCounter = 15748;
   /**
    * Created lazily by the first non-modal showWindow call and reused on every later call.
    */
   private SimulationWindow window;
   /**
    * The component last passed to showWindow. A headless environment returns before this is
    * stored.
    */
   private Component component;

   public SimulationMgr() {
   }

   /**
    * Appends to the end of the list, so the call order fixes the position of each action.
    */
   public void addAction(PrivateHotkeyAction action) {
      actions.add(action);
   }

   /**
    * Shows the actions for the given component: a fresh modal-safe dialog when the owner is a
    * modal JDialog, otherwise the shared SimulationWindow. Does nothing in a headless environment.
    */
   public void showWindow(Component component) {
      if (Environment.isHeadless()) {
         return;
      }
      this.component = component;
      // Uses the component itself when it is a Window, otherwise its window ancestor.
      // SwingUtilities returns null for a component that is not in a window, and a null owner
      // fails the instanceof test below, so that case takes the non-modal path.
      Window wnd = this.component instanceof Window ? (Window) this.component
            : SwingUtilities.getWindowAncestor(this.component);

      // A modal dialog blocks input to other windows, so here a new dialog owned by that modal
      // dialog is built on each call rather than reusing the shared window.
      if (wnd instanceof JDialog && ((JDialog) wnd).isModal()) {
         ModalSimulationDialog dlg = new ModalSimulationDialog(this, (JDialog) wnd);
         dlg.refresh();
         if (!dlg.isVisible()) {
            dlg.pack();
         } else {
            return;
         }
         dlg.setVisible(true);
         return;
      }

      // Only the first call builds the window. Later calls reuse it, so its state lasts across
      // calls.
      if (window == null) {
         window = new SimulationWindow(this);
      }
      window.refresh();
      // An already visible window is refreshed but neither packed nor shown again, so its current
      // size and position stay as they are.
      if (!window.isVisible()) {
         window.pack();
      } else {
         return;
      }
      window.setVisible(true);
   }

   /**
    * Builds every action, each with this manager and its hint text, in the listed order. Calling
    * it twice appends the whole set a second time. The final two actions are built without a
    * manager or text.
    */
   public void registerActions() {
      addAction(new SendClickActions(this,
            "Simulate Analyst Actions response (paste xml document into the parameters line)"));
      addAction(new LoadClickActions(this,
            "Simulate Analyst Actions refresh (specify the file name to load in the parameters line, it's assumed that the file is located in Jts dir)"));
      addAction(new SetBondDescription(this, "Set bond description and short bond description: format bond_desc;short_desc"));
      addAction(new SimulateCloseAttribs(this,
            "Simulate Close Attribs for selected contract (format = close;attribs_int)"));
      addAction(new SimulatePermUpdate(this, "Simulate permissions update"));
      addAction(new RoutingTableLoadSaveAction(this,
            "Routing Table actions (S - save, L - load, For example command \"S:MD\" saves MD routing table to file c:/jts/md.routing.txt"));
      addAction(new ChangeSymbolsAction(this,
            "Switching symbols in OptionTrader (Enter a list of stock symbols into the parameters line)"));
      addAction(new HmdsFarmDownAction(this, "Disconnect to HMDS farm for 1 minute (parameter: farm name)"));
      addAction(new SymbolSnapshotEmulator(this, "emulate gentick (last RTH trade)"));
      addAction(new ContractAdjustmentsSimulator(this, "show contract adjustments"));
      addAction(new NewsTickSimulator(this,
            "Simulate news tick (Enter the title and source code into the parameters line)"));
      addAction(new EconomicValueRuleSimulator(this, "Simulate EconomicValue rule for contract"));
      addAction(new LastTradeDateChange(this,
            "Simulate expiration date change for contracts (enter maturity as yyyyMMdd HHmm"));
      addAction(new PLPriceGenericTick(this, "Simulate PLPrice generic tick for contract (reset to undo simulation)"));
      addAction(new HistoryNewsAction(this,
            "Simulate history news (Example of parameter: TITLE, 2011-08-18 16:55:55.1, ID:001, 2, false, REUTERS, 268395)"));
      addAction(new IbisAnchorSimulator(this, "Create IBIS-B Anchor Window (IBIS feature must be allowed)"));
      addAction(new EmptyQMNewsSimulatorAction(this,
            "Simulate Sending Empty News Ticks for all Quote Monitor ECs - specify number of consecutive requests - blank for one"));
      addAction(new SpecificQMNewsSimulatorAction(this,
            "Simulate News Tick - Select EC in Quote Monitor or don't for all QuoteMonitor EC's; enter news source or nothing for all sources"));
      addAction(new QuoteDetailsInfoAction(this, "Show QuoteDetails column widths"));
      addAction(new FrozenPriceRequestSimulator(this, "Simulate request for the underlynig frozen price"));
      addAction(new LoadEventsAction(this,
            "Simulate StreetEvents refresh (specify the file name to load in the parameters line, it's assumed that the file is located in Jts dir)"));
      addAction(new SendEventsAction(this,
            "Simulate StreetEvents response (paste xml document into the parameters line)"));
      addAction(new ADVNowDumpAction(this, "Dump ADVNow tick for selected row"));
      addAction(new RTHISTVOLSimulateAction(this, "Simulate RTHISTVOL - enter double value or \"reset\" and click OK"));
      addAction(new NewsPermissionUpdateAction(this, "Simulate news permissions update"));
      addAction(new StkDataSimulateAction(this, "Simulate data for STK quote details"));
      addAction(new SearchResponseSimulation(this, "Simulate - Response from SecDefMgr"));
      addAction(new ActivateInactiveBasketOrders(this, "Hack - Mark all INACTIVE basket orders as deactivated"));
      addAction(new MeasureTicksAction(this, "Measure market data ticks"));
      addAction(new DeactivateTransmittedBasketOrders(this,
            "Mark all TRANSMITTED basket orders as deactivated"));
      addAction(new HmdsFarmDisconnectAction(this, "Simulate disconnect to an HMDS farm"));
      addAction(new TokenMismatchAction(this, "simulate soft token mismatch"));
      addAction(new DeleteCurrentNewsItemAction(this, "Remove Current News Item"));
      addAction(new GeneralNewsAction(this, "Remove Current News Item"));
      addAction(new ForceSLBFeeRerateAction(this, "Force SLBRerateMgr.refreshObservers()"));
      addAction(new OlympiadSimulateAction(this, "Simulate olympiad adjustments"));
      addAction(new FrozenOrRegularMarketDataSelectorAction(this,
            "Simulate switching to Regular or Frozen data. Use F or R as a parameter to switch the whole table, or FF and RR for switching selected contracts only"));
      addAction(new SimulateIndexCapability(this, "Simulate Index Capability Subscription; use C=calculated, N=native, or CN=both"));
      addAction(new SimulateNativeIndexPrice(this, "Simulate Native Index Price; enter a valid Last Price in params"));
      addAction(new ParentConidAction(this, "Simulate Parent Conid attribute (example: 8314, -1 to remove, 0 to clear)"));
      addAction(new ScannerFrozenRegularOverrideAction(this,
            "Simulate switching scanner to FROZEN (F) or REGULAR (R) market data. Use F or R as a parameter, also you can add some conids (example: 'F,8341,12129')"));
      addAction(new ShowAutoHideMessageAction(this, "Show Auto Hide Message"));
      addAction(new SplashUrlAction(this, "Set URL for splash images"));
      addAction(new FutureTradePopupAction(this, "Enable SizeOp modify dialog for ES FUT trade"));
      addAction(new SimulateDeepDataPermissionAction(this, "Simulate obtaining deep data permission"));
      addAction(new SimulateBBSBulletinAction(this, "Simulate BBS(Plain) bulletin with following resolution. (params=exchange)"));
      addAction(new SetHtmlBulletinAction(this, "Simulate HTML bulletin. (params=HTML)"));
      addAction(new ToggleTomsBondExchangeAction(this, "Toggle TomsBond MUNI Exchange"));
      addAction(new SlowDownShutdownProcessThreadAction(this, "Slowdown Shutdown process"));
      addAction(new MultipleMarketData(this, "Simulate multiple pop-ups"));
      addAction(new MakeEsFutureExpireThisMonthAction(this, "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)"));
      addAction(new SimulateErrorAction(this, "Simulate error"));
      addAction(new SimulateDmmGuidelinesAction(this, "Simulate DMM Guideline/Sequence Tick"));
      addAction(new SimulateImbalanceAction(this, "Simulate Imbalance Tick"));
      addAction(new SimulateLastTradeViolationAction(this, "Simulate Last with violation for DMM (ts=current time)"));
      addAction(new SimulateDelayAction(this, "Simulate delay for response on ComparableBondsReq"));
      addAction(new SimulateFeaturePermissionsAction(this, "Update feature permission (IBIS, WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND"));
      addAction(new ScannerAccessModsSimulateAction(this, "Simulate scanner param update with access mods"));
      addAction(new OpenMDSubscriptionAction(this, "Open SSO MD subscription page:"));
      addAction(new SimulateDelayedToRegularAction(this, "Simulate switching from delayed to regular"));
      addAction(new SimulateNoDataToRegular(this, "Simulate switching from no data to regular"));
      addAction(new SimuateDelayedReject(this, "Simulate reject (delayed)"));
      addAction(new CancelDelayedSubscription(this, "Cancel forced delayed subscription"));
      addAction(new FrozenTopMDAction(this, "Simulate Frozen Top Market Data"));
      addAction(new PortHedgeSimulation(this, "portfolio hedge simulation"));
      addAction(new LastPushTestAction(this, "-1 last and 0 last size push"));
      addAction(new SimulateBZ20333Action(this, "Simulate Data for BZ 20333"));
      addAction(new SimulateOatsDefaultsBZ20225(this, "Simulate OATS defaults for BZ 20225"));
      addAction(new ProfileBlotterOrder(this, "simulate profile blotter order"));
      addAction(new OddMesageSequenceOrderAction(this, "Simulate Odd message sequence for order"));
      addAction(new GroupBlotterOrder(this, "simulate group blotter order"));
      addAction(new PlaybackAction(this, "Playback parameterized file"));
      addAction(new PlaybackLine(this, "Playback line"));
      addAction(new SlbMarketDataAction(this, "slb market data push"));
      addAction(new SlbNegativeSize(this, "Simulate negative SLB lots"));
      addAction(new CancelRfqAction(this, "cancel all RFQs"));
      addAction(new TopQuotesStockSimulation(this, "Simulate Top Data Quotes"));
      addAction(new DelayedTopQuotesStockSimulation(this, "Simulate Top Data Quotes - Delayed by 5 s"));
      addAction(new ClearTopQuotesStockSimulation(this, "Clear Top Data"));
      addAction(new DelayedClearTopQuotesStockSimulation(this, "Clear Top Data - Delayed by 5 s"));
      addAction(new GenericTopQuotesSimulation(this, "Simulate Generic Top Data Quotes"));
      addAction(new MiscDataErrorSimulation(this, "Simulate Misc Data"));
      addAction(new MiscDataYieldErrorSimulation(this, "Simulate Misc Data With Yield"));
      addAction(new DumpSearchAction(this, "Dump Search dictionary"));
      addAction(new SimulateHaltResumeAction(this, "Simulate Halt/Resume Trading"));
      addAction(new LoadScanParamsFileAction(this, "Load custom scanner parameters xml"));
      addAction(new IsNasdaqECQuery(this, "Is NASDAQ EC"));
      addAction(new SimulateAWSReady(this, "Simulate Amazon S3 Enabled"));
      addAction(new BondRFQGenericTickSimulation(this, "Simulate Bond RFQ Generic Tick"));
      addAction(new EventsCalendarGenericTick(this, "Simulate Events Calendar Generic Tick"));
      addAction(new RfqDealerResponseSimulateAction(this, "Simulate RFQ Dealer Response"));
      addAction(new CTTTest1Simulate(this, "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1"));
      addAction(new CTTTest2Simulate(this, "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2"));
      addAction(new CTTTest3Simulate(this, "Simulate CTT OrderSize > NBBOSize: case 3"));
      addAction(new CTTTest35Simulate(this, "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5"));
      addAction(new BadDeepDataAction(this, "Simulate bad deep data"));
      addAction(new DeepDataAction(this, "Simulate deep data"));
      addAction(new DumpLayoutCollection(this, "Dump layouts collection"));
      addAction(new SimulateSpecialDividendAction(this, "Simulate special dividend"));
      addAction(new SimulateDeskRoutes(this, "Simulate complex desk routes"));
      addAction(new SimulateNoMDPermissions(this,
            "Simulate 'no MD permissions'. In parameters type for instance:DELL;STK;NASDAQ or DELL;FUT;NASDAQ or DELL;FIXED"));
      addAction(new SimulatePermUpdateForCombos(this,
            "Simulate 'no MD permissions for COMBOs'. In parameters type for instance: IBEFP or ONE or IBEFP;ONE;CBOE"));
      addAction(new DeskRouteUpdatesSimulation(this, "DeskRouteUpdates generator"));
      addAction(new DisplayLastUsedDialog(this, "Display Last Used Dialog"));
      addAction(new DisplayNewFeaturesDialog(this, "Display New Features Dialog"));
      addAction(new GroupBlotterFakeOrderAddition(this, "simulate fake group account addition"));
      addAction(new SlbPushBlink(this, "Push SLB blink"));
      addAction(new AmericaToggle(this, "Toggle America"));
      addAction(new FundamentalsAction(this, "Query Fundamentals"));
      addAction(new DVPDefaults(this, "populate dvp instructions"));
      addAction(new ScannerSimulateRefreshAction(this, "Simulate scanner refresh/order"));
      addAction(new FindEC(this, "Find EC by conid"));
      addAction(new DDEQuery(this, "DDE request(bz 22272)"));
      addAction(new WarrantFeaturesInfo(this, "Acme warrant Comp. IV Ratio column(dp 10516)"));
      addAction(new PrintMenuNameMap(this, "Print Menu Name Map"));
      addAction(new SimulateInvalidSoftDollarTier(this, "Mess up the exchange groups - select combo with allowed Soft Dollars"));
      addAction(new SimulateTimeAndSalesAsk(this, "Simulate ask/bid for selected contract in Time&Sales table"));
      addAction(new SimulateTimeAndSalesAskMulti(this, "Simulate multiple ask/bid for selected contract in Time&Sales table"));
      addAction(new BondInfoGenericTick(this, "Bond accrued interest generic tick(dp13708)"));
      addAction(new NoMDProvider(this, "Simulate contract with no market data provider is available"));
      addAction(new DelayQueryResultAction());
      addAction(new LostQueryResultAction());
   }

   private static ClientApp getApp() {
      return ClientApp.instance();
   }

   /**
    * Copies the selected row of the current page's table into data and returns true. Fails when
    * the table is not a CustomTable, when nothing is selected (row -1) or when the row holds a
    * combo. On failure it reports an error through cb and leaves data untouched.
    */
   private boolean selectTickerRow(MessageCallback cb, ContractHolder data) {
      boolean success = false;
      TableComponent tc = getApp().pages().page(getApp().pageSelection().current()).table();
      if (tc instanceof CustomTable) {
         CustomTable table = (CustomTable) tc;
         int selectedRow = table.getSelectedRow();
         if (selectedRow >= 0) {
            TableRow row = table.page().row(selectedRow);
            boolean isCombo = OrderInfo.isCombo(row.rowData());
            // Combo rows are refused, so only a single-contract row reaches the holder.
            if (!isCombo) {
               data.set(row.rowData());
               success = true;
            }
         }
      }

      if (!success) {
         cb.error("Please select valid ticker row on a page");
      }
      return success;
   }

   /**
    * Pushes a fixed top quote for oi at its current last price: bid 100000, ask 120000, bid size
    * 500 and ask size 300, each as TickValue(1, n). A null order is ignored.
    */
   public static void requestMarketData(OrderInfo oi) {
      if (oi == null) { return; }

      MarketDataRequest request = newTopDataRequest(oi);
      request.setBid(new TickValue(1, 100000));
      request.setAsk(new TickValue(1, 120000));
      request.setBidSize(new TickValue(1, 500));
      request.setAskSize(new TickValue(1, 300));
      getApp().marketDataProcessor().process(request);
   }

   /**
    * Parses params as "rows;topCap;depthCap;notificationCap[;maxLatency]" and carries the numbers
    * in the bid, ask, bid size, ask size and volume fields of a top request. For example,
    * "50;10;3;100" gives bid 50, ask 10, bid size 3 and ask size 100, with maxLatency left at
    * Integer.MAX_VALUE. Returns false for a null order or fewer than four fields. Fields after the
    * fifth are ignored.
    */
   public static boolean applyScanParams(OrderInfo oi, String params) {
      try {
         if (oi == null) { return false; }
         String[] split = params.split(";");
         if (split.length < 4) { return false; }

         final int rows = Integer.parseInt(split[0]);
         final int topCap = Integer.parseInt(split[1]);
         final int depthCap = Integer.parseInt(split[2]);
         final int notificationCap = Integer.parseInt(split[3]);
         // When the fifth field is absent, maxLatency is Integer.MAX_VALUE. Volume is then set
         // only if NumberUtils does not treat that value as invalid.
         final int maxLatency = split.length > 4 ? Integer.parseInt(split[4]) : Integer.MAX_VALUE;

         MarketDataRequest request = newTopDataRequest(oi);
         request.setBid(new TickValue(1, rows));
         request.setAsk(new TickValue(1, topCap));
         request.setBidSize(new TickValue(1, depthCap));
         request.setAskSize(new TickValue(1, notificationCap));
         if (!NumberUtils.isInvalid(maxLatency)) {
            request.setVolume(new TickValue(1, maxLatency));
         }

         // Marks the order as subscribed and as requested for TOP before the request is processed.
         // Each flag is set only when it is not already on.
         if (!oi.marketData().isSubscribed()) {
            oi.marketData().setSubscribed(true, MarketDataType.TOP);
         }
         if (!oi.marketData().isRequested(MarketDataType.TOP)) {
            oi.marketData().setRequested(true, MarketDataType.TOP);
         }

         getApp().marketDataProcessor().process(request);

         return true;
      } catch (Exception e) {
         NumberUtils.logError(e);
      }
      return false;
   }

   /**
    * Sets the order's last price to 0.01 on its own quote first, then processes a request at that
    * price with bid 155, ask 150 and sizes 500 and 300 against the same quote object. Null or
    * invalid orders are skipped.
    */
   public static void pushTestQuote(final OrderInfo oi) {
      if (oi == null) { return; }
      if (!oi.isValid()) { return; }

      final double testQuote = 0.01;
      // The quote is updated before the request is built, so the processor receives a quote whose
      // last already equals the request price.
      oi.marketData().quote().setLast(testQuote);

      final MarketDataRequest marketDataRequest = new MarketDataRequest(oi, testQuote, MarketDataType.TOP);
      marketDataRequest.setBid(new TickValue(1, 155));
      marketDataRequest.setAsk(new TickValue(1, 150));
      marketDataRequest.setBidSize(new TickValue(1, 500));
      marketDataRequest.setAskSize(new TickValue(1, 300));
      getApp().marketDataProcessor().processWithQuote(oi, marketDataRequest, oi.marketData().quote());
   }

   /**
    * Sends a top request with only bid size and ask size set to 0. Bid and ask prices are not put
    * on the request.
    */
   public static void clearTopData(final OrderInfo oi) {
      if (oi == null) { return; }

      MarketDataRequest request = newTopDataRequest(oi);
      request.setBidSize(new TickValue(1, 0));
      request.setAskSize(new TickValue(1, 0));
      getApp().marketDataProcessor().process(request);
   }

   /**
    * Prices the request at the order's current last price. oi must not be null; every caller in
    * this class checks that first.
    */
   public static MarketDataRequest newTopDataRequest(OrderInfo oi) {
      return new MarketDataRequest(oi, oi.prices().last(), MarketDataType.TOP);
   }

   /**
    * Reads the whole file named by fileName, with surrounding spaces trimmed, logs its text and
    * passes it to the scanner manager as parameters. An empty name or a missing file logs a
    * warning and returns false. A read or load exception is logged and also returns false.
    */
   public static boolean loadScanParamsFile(String fileName) {
      String errMsg;
      if (NumberUtils.isNotEmpty(fileName)) {
         File file = new File(fileName.trim());
         if (file.exists()) {
            try {
               Reader reader = new FileReader(file);
               // The buffer is sized from the file's byte length. FileReader decodes with the
               // platform charset, so fewer characters than bytes can arrive, and offset rather
               // than buf.length bounds the resulting String.
               char[] buf = new char[(int) file.length()];
               int offset = 0;
               int bytesRead;
               // The loop ends when read returns -1 at end of file, or 0 once the buffer is full
               // and the requested length drops to zero.
               while ((bytesRead = reader.read(buf, offset, buf.length - offset)) > 0) {
                  offset += bytesRead;
               }
               reader.close();
               String scanParams = new String(buf, 0, offset);
               // The full file text is logged before it is loaded, so the log shows exactly what
               // the scanner manager received.
               errMsg = "SIMULATE SCAN PARAMS: [" + scanParams + "]";
               NumberUtils.log(errMsg);
               ClientApp.instance().scannerManager().loadParameters(scanParams);
               return true;
            } catch (Exception e) {
               NumberUtils.logError(e);
               return false;
            }
         }
         // The message uses the untrimmed name as given, while the lookup above used the trimmed
         // one.
         errMsg = "File:" + fileName + " does not exist";
      } else {
         errMsg = "Please specify file name as parameter";
      }
      NumberUtils.warning(errMsg);
      return false;
   }

   /**
    * Splits params on commas or semicolons into symbol, security type and exchange.
    * "DELL;STK;NASDAQ" gives DELL, STK and NASDAQ, and a missing third token leaves the exchange
    * empty. After the checks below, it starts a contract lookup for the symbol and leaves the rest
    * to a NoDataPermsCallback that carries cb, the type and the exchange.
    */
   protected void simulateNoDataPermissions(MessageCallback cb, String params) {
      StringTokenizer tokenizer = new StringTokenizer(params, ",;");
      String symbol = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
      String type = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
      String exchange = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";

      // an empty exchange is only accepted for a security type that doesn't need one
      boolean isError = NumberUtils.isEmpty(exchange);
      if (isError) {
         // For "DELL;FIXED" the exchange is empty, so the input passes only when
         // SecType.get("FIXED") returns a type whose isAny() is true. A null type from an unknown
         // code counts as an error.
         SecType ct = SecType.get(type);
         isError = !(ct != null && ct.isAny());
      }

      // The symbol and type checks come after the exchange check. Any failure produces the same
      // single error message and no lookup.
      if (isError || NumberUtils.isEmpty(symbol) || NumberUtils.isEmpty(type)) {
         cb.error(
               "Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.");
         return;
      }
      getApp().contractLookup().lookup(symbol, new NoDataPermsCallback(cb, type, exchange));
   }

   /**
    * Treats null args as empty, splits them on ';' and clears both the top and the deep permission
    * of each exchange it finds. Each bad entry gets its own error and the loop continues. For
    * example, "IBEFP;XYZ;CBOE" clears IBEFP and CBOE and reports XYZ.
    */
   protected void simulateComboPermissions(MessageCallback cb, String args) {
      args = NumberUtils.notNull(args).trim();
      String[] exchanges = NumberUtils.split(args, ";");
      if (exchanges.length == 0) {
         cb.error(
               "Simulation of 'No MD permissions for COMBOS' failed: exchange(s) is undefined " );
         return;
      }
      for (String exchange : exchanges) {
         // Empty entries are never looked up and go straight to the error branch. Names are
         // trimmed before the lookup, but the error message shows them untrimmed.
         Exchange exch = NumberUtils.isNotEmpty(exchange) ? getApp().exchanges().find(exchange.trim()) : null;
         if (exch == null) {
            cb.error("Simulation of 'No MD permissions for COMBOS' failed: exchange '"
                  + exchange + "' is undefined or wrong.");
         } else {
            exch.setTopPermission("");
            exch.setDeepPermission("");
         }
      }
   }

   /**
    * Walks a permission tree depth first and adds tickerName to the symbols of each node that
    * allows SecType.get(tickerName) or whose own type isAny. It descends into a node's children
    * when the node has children and its exchange matches case-insensitively, or when its type
    * isAny. The recursion ends only if the tree has no cycles.
    */
   private static void updatePermissions(PermissionNode[] data, String tickerName, String exchange) {
      for (PermissionNode permData : data) {
         boolean allow = permData.allows(SecType.get(tickerName));
         if (!allow) {
            allow = permData.secType().isAny();
            if (allow) {
               permData.symbols().add(tickerName);
            }
            // In this branch the isAny result only decides the add. It is then replaced by
            // hasChildren, so descending depends on children plus the exchange match, or on the
            // isAny test below.
            allow = permData.hasChildren();
         } else {
            permData.symbols().add(tickerName);
            allow = permData.hasChildren();
         }
         // An isAny node is always descended into, whatever its exchange. With no children, the
         // recursive call gets an empty array and does nothing.
         if ((allow && permData.exchange().equalsIgnoreCase(exchange))
               || permData.secType().isAny()) {
            updatePermissions(permData.children().toArray(), tickerName, exchange);
         }
      }
   }

   /**
    * Package-level access to the live action list itself, so changes made through it change this
    * manager's list.
    */
   static List getActions(SimulationMgr mgr) {
      return mgr.actions;
   }

   /**
    * Static bridge to the private instance check, so package classes can use it given a manager.
    */
   static boolean selectTickerRow(SimulationMgr mgr, MessageCallback cb, ContractHolder data) {
      return mgr.selectTickerRow(cb, data);
   }

   /**
    * Static bridge to the private recursive permission walk for package classes.
    */
   static void updatePermissionsOf(PermissionNode[] data, String tickerName, String exchange) {
      updatePermissions(data, tickerName, exchange);
   }
}
