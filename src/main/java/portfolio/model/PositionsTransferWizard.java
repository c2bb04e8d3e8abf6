/*
 * Collects the positions and currency balances of a list of accounts and turns the user's choices
 * into per-account transfers into the model named at construction. loadAccounts starts one
 * AccountDataRequest per account, all sharing one queue. It then groups positions by OrderInfo in
 * positionGroups and currency positions by currency code in currencyGroups. buildTransfers turns
 * the selected position groups and the included currency groups into AccountTransfer objects keyed
 * by account id and schedules a TransferLauncher with them. The loading and building methods read
 * skipFlag once at their start; the comments here follow the path taken when it is zero.
 */
package portfolio.model;

import feature.configure.AccountEntry;
import feature.wizard.Wizard;
import feature.wizard.WizardDialog;
import feature.wizard.WizardPage;

import app.portfolio.Position;

import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;
import jaccount.models.AccountModels;

import java.awt.Window;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComponent;

import jclient.OrderInfo;
import jclient.ClientApp;

import jfix.SecurityType;

import ji18n.Language;

import jutils.NumberUtils;

import trader.cm.Session;
import trader.common.Borders;
import trader.common.HelpTopic;
import trader.common.TradeException;

/**
 * Wizard that moves positions and currency balances from the selected non-model accounts into the
 * model of the master account named at construction.
 */
public class PositionsTransferWizard extends Wizard {
    /**
     * Source of request ids: each loadAccounts call takes the next value and gives it to all of
     * that call's AccountDataRequests.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();
    private final TransferWizardPage page = new TransferWizardPage(this);
    private final PositionListPanel positionList = new PositionListPanel(this);
    private final IncludeAllPanel includeAllBox = new IncludeAllPanel(this);
    private final String modelName;
    /**
     * Keyed by OrderInfo; each PositionGroup gathers the transferable non-cash positions that
     * share that OrderInfo.
     */
    private Map positionGroups;
    /**
     * Keyed by currency code; each CurrencyGroup holds the tradable currency positions of
     * non-model accounts in that currency, leaving out BASE.
     */
    private Map currencyGroups;
    /**
     * Public and static, so one value governs every wizard instance; zero takes the main path in
     * each method that reads it.
     */
    public static int skipFlag;

    public HelpTopic getHelpContext() {
        return null;
    }

    /**
     * Back and Finish are always allowed, and confirmClose never blocks closing.
     */
    public boolean isBackAllowed() {
        return true;
    }

    public String getTitle() {
        return Language.translate("Model_Positions_Transfer");
    }

    public boolean isFinishEnabled() {
        return true;
    }

    @Override
    protected WizardPage getPage() {
        return this.page;
    }

    private static ClientApp client() {
        return ClientApp.getInstance();
    }

    private static Session session() {
        return client().getSession();
    }

    private static AccountModels accountModel() {
        return session().getAccountModels();
    }

    /**
     * Both group maps start empty, so the accessors do not return null before the first load.
     */
    public PositionsTransferWizard(String modelName) {
        this.positionGroups = new HashMap();
        this.currencyGroups = new HashMap();
        this.modelName = modelName;
    }

    /**
     * Opens the wizard over the active window, with the named model of the master account as target.
     */
    public static WizardDialog open(String modelName) {
        return WizardDialog.open(new PositionsTransferWizard(modelName));
    }

    /**
     * Builds the plan in three passes: positions of the selected list entries, then currency
     * amounts, then the selection set. All positions are added first, so each AccountTransfer
     * already holds its positions when getBaseValue is read for a currency amount. A transfer is
     * created the first time an account id is met in either pass.
     */
    public void buildTransfers(WizardDialog wizard) throws TradeException {
        int sf = skipFlag;
        Map accounts = new HashMap();
        // Only entries selected in the position list are moved; selected items that are not a
        // PositionGroup are passed over.
        Object[] selectedItems = PositionListPanel.getList(this.positionList).getSelectedValues();
        int length = selectedItems.length;
        int index = 0;
        while (true) {
            int cursor = index;
            positionScan:
            while (true) {
                boolean flag;
                selection: {
                    if (cursor < length) {
                        Object item = selectedItems[index];
                        if (sf == 0) {
                            flag = item instanceof PositionGroup;
                            if (sf != 0) {
                                break selection;
                            }
                            if (flag) {
                                for (Position position : (List<Position>) PositionGroup.getPositions((PositionGroup) item)) {
                                    AccountSpec spec = position.getAccount();
                                    if (sf == 0) {
                                        // Positions already held in a model account are left out;
                                        // only non-model accounts feed a transfer.
                                        cursor = spec.isModel() ? 1 : 0;
                                        if (sf != 0) {
                                            continue positionScan;
                                        }
                                        if (cursor != 0 && sf == 0) {
                                            continue;
                                        }
                                        spec = position.getAccount();
                                    }
                                    String account = spec.getAccountId();
                                    AccountTransfer transfer = (AccountTransfer) accounts.get(account);
                                    AccountTransfer target = transfer;
                                    if (sf == 0) {
                                        if (target == null) {
                                            // Each account gets exactly one transfer, and every
                                            // transfer targets this.modelName.
                                            transfer = new AccountTransfer(account, this.modelName);
                                            accounts.put(account, transfer);
                                        }
                                        target = transfer;
                                    }
                                    target.addPosition(position);
                                    if (sf != 0) {
                                        break;
                                    }
                                }
                            }
                            index++;
                        }
                        if (sf == 0) {
                            break;
                        }
                    }
                    // Read once, after the positions pass: when ticked, each currency moves its
                    // full balance instead of a percentage of the account's base value.
                    flag = IncludeAllPanel.getCheckBox(this.includeAllBox).isSelected();
                }
                boolean includeAll = flag;
                Iterator groups = this.currencyGroups.values().iterator();
                while (true) {
                    boolean hasNext = groups.hasNext();
                    currencyScan:
                    while (true) {
                        if (hasNext) {
                            CurrencyGroup group = (CurrencyGroup) groups.next();
                            CurrencyGroup current = group;
                            groupCheck: {
                                if (sf == 0) {
                                    // Currency groups whose include box is unticked contribute
                                    // nothing.
                                    if (!CurrencyGroup.isIncluded(current)) {
                                        break groupCheck;
                                    }
                                    current = group;
                                }
                                for (CurrencyPosition currencyPosition : (List<CurrencyPosition>) CurrencyGroup.getPositions(current)) {
                                    AccountSpec spec = currencyPosition.getAccount();
                                    if (sf == 0) {
                                        hasNext = spec.isModel();
                                        if (sf != 0) {
                                            continue currencyScan;
                                        }
                                        if (hasNext && sf == 0) {
                                            continue;
                                        }
                                        spec = currencyPosition.getAccount();
                                    }
                                    String account = spec.getAccountId();
                                    AccountTransfer transfer = (AccountTransfer) accounts.get(account);
                                    if (sf == 0 && transfer == null) {
                                        transfer = new AccountTransfer(account, this.modelName);
                                        accounts.put(account, transfer);
                                    }
                                    // Example: a base value of 50,000 at 0.2 with exchange rate
                                    // 1.25 gives 50,000*0.2/1.25 = 8,000 units of the currency.
                                    // The transfer below converts back: 8,000*1.25 = 10,000 in base.
                                    double amount = includeAll
                                            ? currencyPosition.getBalance()
                                            : transfer.getBaseValue() * CurrencyGroup.getPercentage(group) / currencyPosition.getExchangeRate();
                                    if (sf == 0) {
                                        // Amounts under one unit either way are dropped, so a
                                        // computed -0.6 or 0.4 adds no CurrencyTransfer.
                                        if (Math.abs(amount) < 1.0D && sf == 0) {
                                            continue;
                                        }
                                        transfer.addCurrencyTransfer(new CurrencyTransfer(currencyPosition.getCurrency(), amount, amount * currencyPosition.getExchangeRate()));
                                    }
                                    if (sf != 0) {
                                        break;
                                    }
                                }
                            }
                            if (sf == 0) {
                                break;
                            }
                        }
                        // A set, so a selection reported by several transfers is kept once. Each
                        // transfer gets the one handled before it (null for the first), in HashMap
                        // iteration order rather than selection order.
                        Set selections = new HashSet();
                        AccountTransfer previous = null;
                        for (AccountTransfer transfer : (Collection<AccountTransfer>) accounts.values()) {
                            selections.addAll(transfer.collectSelections(previous));
                            previous = transfer;
                            if (sf != 0) {
                                return;
                            }
                            if (sf != 0) {
                                break;
                            }
                        }
                        // The launch is deferred through NumberUtils.runLater rather than run
                        // inside this call.
                        NumberUtils.runLater(new TransferLauncher(this, selections, accounts));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Releases the page and the two panels created with this wizard.
     */
    public void onClose() {
        this.page.dispose();
        this.positionList.dispose();
        this.includeAllBox.dispose();
    }

    public boolean confirmClose(Window window, WizardDialog wizard) {
        return true;
    }

    /**
     * Blocks until every listed account has reported back. It builds one AccountSpec per entry,
     * starts an AccountDataRequest for each with a shared request id and queue, replaces both
     * group maps, and then takes the results from the queue and groups each one through
     * handleAccount.
     */
    private void loadAccounts(List accounts) {
        int sf = skipFlag;
        List accountSpecs = new LinkedList();
        Iterator it = accounts.iterator();

        int requestId;
        while(true) {
            if (it.hasNext()) {
                AccountEntry entry = (AccountEntry)it.next();
                requestId = accountSpecs.add(new AccountSpec(entry.getAccountId(), "Core")) ? 1 : 0;
                if (sf != 0) {
                    break;
                }

                if (sf == 0) {
                    continue;
                }
            }

            // One id per call, taken after the specs are built and shared by all of this call's
            // requests.
            requestId = requestCounter.incrementAndGet();
            break;
        }

        int currentRequest = requestId;
        BlockingQueue queue = new LinkedBlockingQueue();
        Iterator specs = accountSpecs.iterator();

        while(true) {
            if (specs.hasNext()) {
                AccountSpec spec = (AccountSpec)specs.next();
                (new AccountDataRequest(this, spec, currentRequest, queue)).start();
                if (sf != 0) {
                    break;
                }

                if (sf == 0) {
                    continue;
                }
            }

            // The maps are replaced, not cleared, so a reference handed out by positionGroupsOf or
            // currencyGroupsOf before this load still holds the old groups.
            this.positionGroups = new HashMap();
            break;
        }

        this.currencyGroups = new HashMap();
        List positions;
        while (true) {
            // Each result's account is removed from accountSpecs, so the loop ends once every
            // requested account has been handled. The removal relies on the returned spec being
            // equal to the requested one.
            if (!accountSpecs.isEmpty()) {
                try {
                    positions = accountSpecs;
                    if (sf == 0) {
                        positions.remove(this.handleAccount((AccountData) queue.take()));
                        continue;
                    }
                    break;
                } catch (InterruptedException ex) {
                    if (sf == 0) {
                        continue;
                    }
                }
            }
            // The master account's positions under this model come from the position manager, not
            // from the requests.
            positions = client().getPositionManager().getPositions();
            break;
        }

        // Positions already held under the master account with this wizard's model name are
        // grouped as well.
        AccountSpec target = new AccountSpec(client().getSession().getMasterAccount(), this.modelName);
        for (Position position : (List<Position>) positions) {
            if (sf != 0) {
                return;
            }

            if (target.equals(position.getAccount())) {
                this.addPosition(position);
            }

            if (sf != 0) {
                break;
            }
        }
        NumberUtils.log(" all account data loaded for " + accountSpecs);
    }

    /**
     * Groups a position under its OrderInfo. Positions without OrderInfo, of security type CASH,
     * or not transferable are left out, and the first position with a given OrderInfo creates its
     * group.
     */
    private void addPosition(Position position) {
        int sf = skipFlag;
        OrderInfo info = position.getOrderInfo();
        OrderInfo checked = info;
        if (sf == 0) {
            if (checked == null) {
                return;
            }
            checked = info;
        }

        if (checked.getSecurityType() != SecurityType.CASH) {
            Object value = position;
            if (sf == 0) {
                if (!((Position) value).isTransferable()) {
                    return;
                }
                value = this.positionGroups.get(info);
            }
            PositionGroup group = (PositionGroup) value;
            PositionGroup targetGroup = group;
            if (sf == 0) {
                if (targetGroup == null) {
                    group = new PositionGroup(info);
                    this.positionGroups.put(info, group);
                }
                targetGroup = group;
            }
            targetGroup.add(position);
            return;
        }
    }

    /**
     * Adds one account's positions through addPosition, then its currency positions, and returns
     * the account so that loadAccounts can tick it off.
     */
    private AccountSpec handleAccount(AccountData data) {
        int sf = skipFlag;
        Iterator it = data.getPositions().iterator();

        while(true) {
            if (it.hasNext()) {
                this.addPosition((Position)it.next());
                if (sf != 0) {
                    break;
                }

                if (sf == 0) {
                    continue;
                }
            }

            it = data.getCurrencyPositions().iterator();
            break;
        }

        while (it.hasNext()) {
            CurrencyPosition position = (CurrencyPosition) it.next();
            // BASE entries, non-tradable entries and currency positions of model accounts are not
            // grouped. The rest are grouped by currency code, and a group is created when its
            // currency is first seen.
            if ("BASE".equals(position.getCurrency())) {
                continue;
            }
            boolean flag = position.isTradable();
            Object value;
            lookup: {
                if (sf == 0) {
                    if (!flag) {
                        continue;
                    }
                    value = position.getAccount();
                    if (sf != 0) {
                        break lookup;
                    }
                    flag = ((AccountSpec) value).isModel();
                }
                if (flag && sf == 0) {
                    continue;
                }
                value = this.currencyGroups.get(position.getCurrency());
            }
            CurrencyGroup group = (CurrencyGroup) value;
            CurrencyGroup targetGroup = group;
            if (sf == 0) {
                if (targetGroup == null) {
                    group = new CurrencyGroup(position.getCurrency());
                    this.currencyGroups.put(position.getCurrency(), group);
                }
                targetGroup = group;
            }
            targetGroup.add(position);
            if (sf != 0) {
                break;
            }
        }

        NumberUtils.debug(" handled account %s", new Object[]{data.getAccount()});
        return data.getAccount();
    }

    /**
     * Puts a titled border from Borders on the component and returns it, so a caller can wrap a
     * component and add it in one expression.
     */
    private static JComponent setTitledBorder(JComponent comp, String title) {
        comp.setBorder(Borders.createTitled(title));
        return comp;
    }

    /**
     * Static bridges that let other classes in the package reach private state and helpers. The
     * map accessors return the live maps, not copies.
     */
    static ClientApp clientInstance() {
        return client();
    }

    static JComponent withTitledBorder(JComponent comp, String title) {
        return setTitledBorder(comp, title);
    }

    static PositionListPanel positionListOf(PositionsTransferWizard wizard) {
        return wizard.positionList;
    }

    static void loadAccountsOf(PositionsTransferWizard wizard, List accounts) {
        wizard.loadAccounts(accounts);
    }

    static IncludeAllPanel includeAllBoxOf(PositionsTransferWizard wizard) {
        return wizard.includeAllBox;
    }

    static TransferWizardPage pageOf(PositionsTransferWizard wizard) {
        return wizard.page;
    }

    static Map positionGroupsOf(PositionsTransferWizard wizard) {
        return wizard.positionGroups;
    }

    static Map currencyGroupsOf(PositionsTransferWizard wizard) {
        return wizard.currencyGroups;
    }

    static AccountModels accountModelInstance() {
        return accountModel();
    }
}
