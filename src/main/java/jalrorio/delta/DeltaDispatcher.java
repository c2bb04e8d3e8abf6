/*
 * Decides whether an order qualifies for delta calculation and, if it does, queues a DeltaTask on
 * the client app to run later. A plain order qualifies only if it is an option. A combo qualifies
 * only if all its legs share one underlying symbol, USD currency and a single option security
 * type.
 */
package jalrorio.delta;

import jclient.OrderInfo;
import jclient.ClientApp;

import jalrorio.Leg;
import jalrorio.LegList;

import jfix.SecType;

import jutils.NumberUtils;

public class DeltaDispatcher {
    public boolean isSupported() {
        return ClientApp.instance().isDeltaSupported();
    }

    private boolean isApplicable(OrderInfo main) {
        if (main == null) {
            return false;
        }
        if (!main.isCombo()) {
            return main.isOption();
        }
        LegList legs = main.getLegs();
        String underlyingSymbol = null;
        SecType secType = null;
        // A combo with no legs passes, since this loop never runs.
        for (int i = 0; i < legs.size(); i++) {
            Leg leg = legs.getLeg(i);
            // The first leg sets the reference symbol and each later leg must match it, so legs on
            // X, X, Y fail at the third leg.
            if (underlyingSymbol == null) {
                underlyingSymbol = leg.getUnderlyingSymbol();
            } else if (!NumberUtils.stringEquals(underlyingSymbol, leg.getUnderlyingSymbol())) {
                return false;
            }
            if (!"USD".equals(leg.getCurrency())) {
                return false;
            }
            if (!leg.getSecType().isOption()) {
                return false;
            }
            // Same pattern as the symbol, except that types are compared by identity.
            if (secType == null) {
                secType = leg.getSecType();
            } else if (secType != leg.getSecType()) {
                return false;
            }
        }
        return true;
    }

    public void calculate(OrderInfo opt, DeltaLogger log) {
        if (!isApplicable(opt)) {
            NumberUtils.log("Delta calculation not applicable for:" + opt);
            return;
        }
        ClientApp.instance().runLater(new DeltaTask(this, opt, log));
    }
}
