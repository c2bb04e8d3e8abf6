/*
 * Tests order attributes for combo orders. The tests cover which attributes the registry offers
 * for a contract and order type, how single attributes validate text and build display text, and
 * how tag/value fields are applied or refused with error codes. They also cover a round trip
 * through order submission and the order registry, and parsing of a FIX value. creator and info
 * build a BUY order of 10 on a stub contract, eligible lists offered attributes by simple class
 * name, and the two rejects overloads assert the failure message.
 */
package norrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jextend.ErrorCode;
import jextend.ErrorCodes;
import jextend.OrderException;

import jibtypes.OrderType;
import jibtypes.TradeContext;

import norrivio.attribs.combo.ComboConditionPrice;
import norrivio.attribs.combo.ConvertLeg2ToMktOffset;
import norrivio.attribs.combo.DiscretionaryPercent;
import norrivio.attribs.combo.LeginPrio;
import norrivio.attribs.combo.MaxSegmentSize;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.BrokerServer;
import trader.common.TradeException;
import trader.order.OrderAction;

public class ComboAttributesTest {
    @BeforeClass
    public static void server() throws Exception {
        BrokerServer.load("stubs/sample-data.xml");
    }

    private static OrderCreator creator(OrderType type) {
        // The null account serves only tests that validate or list attributes. The submitting test
        // builds its own creator with the current account.
        OrderCreator creator = new OrderCreator(null, "BUY", 10);
        creator.setOrderType(type);
        return creator;
    }

    private static OrderInfo info(int conid) {
        return new OrderInfo(ClientApp.getInstance().server().contract(conid), conid);
    }

    private static List<String> eligible(int conid, OrderType type) {
        List<String> names = new ArrayList<>();
        // Asks with an empty attribute set, in the order-entry context.
        for (Attribute a : AttributeRegistry.eligible(new OrderContext(info(conid), creator(type)), new Attributes(), TradeContext.ORDER_ENTRY))
            names.add(a.getClass().getSimpleName());
        return names;
    }

    private static void rejects(Attribute a, String text, OrderContext ctx, String message) {
        try {
            a.validate(text, ctx, null);
            // Reached only if validate returns normally. Its AssertionError is not a
            // TradeException, so it escapes the catch and fails the test.
            fail(text);
        } catch (TradeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    private static void rejects(String fields, OrderInfo info, OrderCreator creator, ErrorCode code) {
        try {
            AttributeRegistry.apply(fields, info, creator);
            // Reached only if apply succeeds. The AssertionError is not an OrderException, so the
            // catch lets it through.
            fail(fields);
        } catch (OrderException e) {
            assertEquals(code.getMessage(), e.getMessage());
        }
    }

    @Test
    public void comboOrderEntryOffersOnlyEligibleAttributes() {
        // Contract 100 offers six attributes on a limit order but only two on a market order, and
        // contract 1 offers none.
        assertEquals("[ConvertLeg2ToMktOffset, ConvertLeg2ToMktTime1, ConvertLeg2ToMktTime2, DiscretionaryPercent, LeginPrio, MaxSegmentSize]",
                eligible(100, OrderType.LIMIT).toString());
        assertEquals("[LeginPrio, MaxSegmentSize]", eligible(100, OrderType.MARKET).toString());
        assertEquals("[]", eligible(1, OrderType.LIMIT).toString());
    }

    @Test
    public void badValuesAreRejectedWithTheirErrorText() throws TradeException {
        OrderContext limit = new OrderContext(info(100), creator(OrderType.LIMIT));
        OrderContext market = new OrderContext(info(100), creator(OrderType.MARKET));
        rejects(ConvertLeg2ToMktOffset.instance, "abc", limit, "Invalid combo stop offset");
        rejects(ConvertLeg2ToMktOffset.instance, " ", limit, "Value required");
        rejects(DiscretionaryPercent.instance, "100", limit, "Invalid discretionary percent");
        // "20" passes on the limit order (it is used below) but fails on the market order, so the
        // check depends on order type.
        rejects(DiscretionaryPercent.instance, "20", market, "Invalid discretionary percent");
        // 11 is refused for the order of 10, while 10 is accepted further down.
        rejects(MaxSegmentSize.instance, "11", limit, "Invalid combo display size");
        rejects(ComboConditionPrice.instance, "-1", limit, ErrorCodes.INVALID_CONDITION_PRICE.getMessage());
        // Empty text passes for LeginPrio, while "5" does not.
        LeginPrio.instance.validate("", limit, null);
        rejects(LeginPrio.instance, "5", limit, "Invalid leg-in priority index");

        Attribute pct = new DiscretionaryPercent();
        pct.setText("20", limit);
        Attribute size = new MaxSegmentSize();
        size.setText("10", limit);
        StringBuffer description = new StringBuffer();
        pct.appendDisplay(limit, description);
        size.appendDisplay(limit, description);
        // A LeginPrio with no value adds nothing. Each other attribute appends a leading space and
        // its own tag, and the percent is shown with two decimals.
        new LeginPrio().appendDisplay(limit, description);
        assertEquals(" DIS=20.00 LEGICE=10", description.toString());
    }

    // Tag/value fields that break an attribute's rule, or name no attribute, refuse the order with
    // the rule's error code.
    @Test
    public void apiFieldsBreakingARuleAreRefusedWithTheirErrorCode() {
        rejects("LeginPrio=2", info(100), creator(OrderType.LIMIT), ErrorCodes.INVALID_LEG_INDEX);
        rejects("MaxSegSize=11", info(100), creator(OrderType.LIMIT), ErrorCodes.INVALID_MAX_SEGMENT_SIZE);
        rejects("ChangeToMktOffset=1", info(100), creator(OrderType.MARKET), ErrorCodes.INVALID_LEG_MKT_OFFSET);
        // Fields are separated by semicolons, and the refusal carries the ChangeToMktTime1 error
        // code.
        rejects("NonGuaranteed=1;ChangeToMktTime1=30", info(100), creator(OrderType.LIMIT), ErrorCodes.INVALID_LEG_MKT_TIME1);
        // A condition price on contract 1 is refused as not supported.
        rejects("ConditionPrice=5", info(1), creator(OrderType.LIMIT), ErrorCodes.PRICE_CONDITION_NOT_SUPPORTED);
        rejects("Unknown=1", info(100), creator(OrderType.LIMIT), ErrorCodes.UNKNOWN_TAG);
    }

    @Test
    public void attributesGoToTheServerWithTheOrderAndComeBackInItsReport() throws Exception {
        OrderCreator creator = new OrderCreator(ClientApp.getInstance().getCurrentAccount(), "BUY", 1);
        creator.setOrderType(OrderType.LIMIT);
        creator.setLimitPrice(4);
        OrderContext ctx = new OrderContext(info(100), creator);
        Attribute pct = new DiscretionaryPercent();
        pct.setText("20", ctx);
        // The attribute is added to the context's settings, which puts it on the order that submit
        // sends.
        ctx.getSettings().getAttributes().add(pct);
        ClientApp.getInstance().orderManager().submit(ctx, OrderAction.TRANSMIT);
        StringBuffer reported = new StringBuffer();
        // The reported attributes are read from the registry entry under the order id that submit
        // assigned.
        for (Attribute a : ClientApp.getInstance().getOrderRegistry().get(ctx.getOrderId()).getAttributes())
            a.appendDisplay(ctx, reported);
        assertEquals(" DIS=20.00", reported.toString());
    }

    @Test
    public void discretionaryPercentFromFixIsScaledToPercent() throws AttributeException {
        Attributes attributes = new Attributes();
        // The FIX fraction 0.2 becomes 20 percent. "none" adds nothing, which leaves a single
        // attribute.
        DiscretionaryPercent.instance.fromFix(null, attributes, "0.2");
        DiscretionaryPercent.instance.fromFix(null, attributes, "none");
        assertEquals(1, attributes.size());
        assertEquals(20, ((DiscretionaryPercent) attributes.get(0)).getValue(), 0);
    }
}
