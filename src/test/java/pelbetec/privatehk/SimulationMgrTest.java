package pelbetec.privatehk;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

import feature.analystaction.data.AnalystActionModel;
import jclient.ClientApp;
import jclient.Quote;
import jclient.page.Page;
import jclient.page.Pages;
import standin.BrokerServer;
import twslaunch.jutils.ActionTarget;

public class SimulationMgrTest {
   private final SimulationMgr mgr = new SimulationMgr();

   @BeforeClass
   public static void load() throws Exception {
      // Loading only when no server exists keeps a server that another test class has already
      // loaded, together with the state it has built up.
      if (BrokerServer.get() == null) {
         BrokerServer.load("stubs/sample-data.xml");
      }
   }

   /**
    * Depth-first search of nested containers that returns the first component of the requested
    * type, or null.
    */
   private static <T> T find(Container c, Class<T> type) {
      for (Component child : c.getComponents()) {
         if (type.isInstance(child)) {
            return type.cast(child);
         }
         T found = child instanceof Container ? find((Container) child, type) : null;
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   /** Runs the action with the parameters and returns what it said through its target. */
   private static String run(PrivateHotkeyAction action, String params) {
      final String[] said = { null };
      // The parameter text reaches the action through its command name.
      action.setCommandName(params);
      action.setTarget(new ActionTarget() {
         public void error(String message) {
            said[0] = message;
         }
      });
      // The action is invoked with a null event, so it must take everything it needs from the
      // command name and target.
      action.actionPerformed(null);
      return said[0];
   }

   @Test
   public void windowListsActionsAndRunsTheSelectedOne() {
      mgr.registerActions();
      SimulationWindow window = new SimulationWindow(mgr);
      window.refresh();
      JList list = find(window.getContentPane(), JList.class);
      // The list must hold 122 registered actions, with this title at index 76.
      assertEquals(122, list.getModel().getSize());
      assertEquals("Simulate Top Data Quotes", list.getModel().getElementAt(76));
      list.setSelectedIndex(2);
      JTextField params = find(window.getContentPane(), JTextField.class);
      params.setText("desc;short");
      // The run button and the result label are looked up inside the parameter field's parent, so
      // they must share that panel. Clicking runs the selected action with the text "desc;short".
      find(params.getParent(), JButton.class).doClick();
      assertTrue(find(params.getParent(), JLabel.class).getText().endsWith("is not part of this program."));
      window.dispose();
   }

   @Test
   public void insideAModalDialogAModalCopyOpens() {
      mgr.registerActions();
      JDialog owner = new JDialog((Window) null, "owner", java.awt.Dialog.ModalityType.APPLICATION_MODAL);
      final Window[] shown = { null };
      // The timer fires every 300 ms on the event thread and disposes any visible
      // ModalSimulationDialog, recording it for the assertion. This is what lets showWindow return
      // if the modal copy blocks.
      Timer timer = new Timer(300, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            for (Window w : Window.getWindows()) {
               if (w instanceof ModalSimulationDialog && w.isVisible()) {
                  shown[0] = w;
                  w.dispose();
               }
            }
         }
      });
      timer.start();
      mgr.showWindow(owner.getContentPane());
      timer.stop();
      // If no dialog was seen, shown[0] is null and the test fails with a NullPointerException
      // instead of an assertion message.
      assertTrue(((JDialog) shown[0]).isModal());
      owner.dispose();
   }

   @Test
   public void rowActionsChangeTheQuoteOfTheSelectedRow() {
      Pages pages = ClientApp.getInstance().pages();
      Page page = pages.page(pages.current());
      page.table().clearSelection();
      // With no row selected, the action reports through its target instead of changing any quote.
      assertEquals("Please select valid ticker row on a page", run(new TopQuotesStockSimulation(mgr, ""), ""));
      page.table().setRowSelectionInterval(0, 0);
      Quote quote = page.row(0).rowData().marketData().quote();
      // The top-quotes simulation writes fixed values: bid 100000, ask 120000, bid size 500 and
      // ask size 300.
      assertNull(run(new TopQuotesStockSimulation(mgr, ""), ""));
      assertEquals(100000, quote.bid(), 0);
      assertEquals(120000, quote.ask(), 0);
      assertEquals(500, quote.bidSize(), 0);
      assertEquals(300, quote.askSize(), 0);
      // Clearing sets both sizes to zero but leaves the prices in place, so the bid stays at
      // 100000.
      run(new ClearTopQuotesStockSimulation(mgr, ""), "");
      assertEquals(0, quote.bidSize(), 0);
      assertEquals(0, quote.askSize(), 0);
      assertEquals(100000, quote.bid(), 0);
      // Parameters are bid;ask;bidSize;askSize with an optional fifth volume. Fewer than four
      // values gives the usage message checked below.
      run(new GenericTopQuotesSimulation(mgr, ""), "50;10;5;3");
      assertEquals(50, quote.bid(), 0);
      assertEquals(10, quote.ask(), 0);
      assertEquals(5, quote.bidSize(), 0);
      assertEquals(3, quote.askSize(), 0);
      run(new GenericTopQuotesSimulation(mgr, ""), "50;10;5;3;7000");
      assertEquals("the fifth value is the volume", 7000, quote.volume(), 0);
      assertEquals("Enter bid;ask;bidSize;askSize[;volume] in the parameters line",
            run(new GenericTopQuotesSimulation(mgr, ""), "50;10"));
   }

   @Test
   public void scanParamsFileLoadsOnlyAnExistingWellFormedFileAndTheActionSaysWhenNot() throws Exception {
      // A ScanParameterResponse root holding a non-ASCII character written as UTF-8 counts as well
      // formed. A missing file, an empty path and an unclosed element all return false.
      File file = File.createTempFile("scan", ".xml");
      file.deleteOnExit();
      Files.write(file.toPath(), "<ScanParameterResponse>\u00e9</ScanParameterResponse>".getBytes("UTF-8"));
      assertTrue(SimulationMgr.loadScanParamsFile(file.getPath()));
      assertFalse(SimulationMgr.loadScanParamsFile(file.getPath() + ".missing"));
      assertFalse(SimulationMgr.loadScanParamsFile(""));
      Files.write(file.toPath(), "<open>".getBytes("UTF-8"));
      assertFalse(SimulationMgr.loadScanParamsFile(file.getPath()));
      // The file is now malformed, so the action reports the failure, with the path in quotes.
      assertEquals("Scanner parameters not loaded from \"" + file.getPath() + "\".",
            run(new LoadScanParamsFileAction(mgr, ""), file.getPath()));
   }

   @Test
   public void analystActionXmlReachesTheModel() throws Exception {
      // One action element must produce one model entry. A failed load of a missing file reports a
      // message and leaves that entry in place.
      run(new SendClickActions(mgr, ""), "<analystActions><action period=\"TODAY\" region=\"EUROPE\" kind=\"UPGRADE\""
            + " conid=\"4\" broker=\"B\" from=\"Hold\" to=\"Buy\"/></analystActions>");
      assertEquals(1, AnalystActionModel.get().getContent().getEntries().size());
      assertNotNull(run(new LoadClickActions(mgr, ""), "no-such-file.xml"));
      assertEquals(1, AnalystActionModel.get().getContent().getEntries().size());
   }

   @Test
   public void newsTickReachesTheNewsList() {
      // The panel is created before the ticks so it receives them. The headline sent with RSCH
      // gets a message and is not listed, while the FLY one is listed, and it stays readable after
      // destroy.
      feature.rss.newswire.NewswirePanel list = new feature.rss.newswire.NewswirePanel(new String[] { "Title" }, null, null);
      assertNotNull(run(new NewsTickSimulator(mgr, ""), "Paid headline;RSCH"));
      assertNull(run(new NewsTickSimulator(mgr, ""), "Rates on hold;FLY"));
      list.destroy();
      assertEquals(1, list.getNewsList().getItems().size());
      assertEquals("Rates on hold", ((BrokerServer.Report) list.getNewsList().getItems().get(0)).title);
   }

   /** The page's value of the column for the contract's row on the first page. */
   private static Object shown(int conid, int column) {
      Page page = ClientApp.getInstance().pages().page(ClientApp.getInstance().pages().current());
      for (int row = 0; row < page.getRowCount(); row++) {
         if (page.row(row).rowData().getConId() == conid) {
            return page.getValueAt(row, column);
         }
      }
      return null;
   }

   @Test
   public void comboPermissionsBlankTheExchangesQuotesAndReportWrongExchanges() {
      // Empty parameters give a message. " ;NOPE" leaves contract 100's column 2 filled. "NOPE;
      // smart " reports NOPE as wrong yet still blanks contract 100, which also shows that the
      // spaces around smart are accepted. Contract 20 keeps its value.
      assertNotNull(run(new SimulatePermUpdateForCombos(mgr, ""), ""));
      run(new SimulatePermUpdateForCombos(mgr, ""), " ;NOPE");
      assertFalse("".equals(shown(100, 2)));
      assertEquals("Simulation of 'No MD permissions for COMBOS' failed: exchange 'NOPE' is undefined or wrong.",
            run(new SimulatePermUpdateForCombos(mgr, ""), "NOPE; smart "));
      assertEquals("", shown(100, 2));
      assertFalse("".equals(shown(20, 2)));
   }

   @Test
   public void noDataPermissionsBlankTheSymbolsQuotesAndNeedAllFields() {
      // Two fields of a known type give the undefined message, while type FIXED gives a no-match
      // message. Symbol;type;exchange succeeds silently and blanks contracts 4 and 5 but not 20.
      assertEquals("Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.",
            run(new SimulateNoMDPermissions(mgr, ""), "ZZZZ;STK"));
      assertEquals("No contract matches \"ZZZZ\".", run(new SimulateNoMDPermissions(mgr, ""), "ZZZZ;FIXED"));
      assertFalse("".equals(shown(5, 2)));
      assertNull(run(new SimulateNoMDPermissions(mgr, ""), "SAP;STK;IBIS"));
      assertEquals("", shown(4, 2));
      assertEquals("", shown(5, 2));
      assertFalse("".equals(shown(20, 2)));
   }
}
