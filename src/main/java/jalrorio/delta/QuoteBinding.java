/*
 * Holds its calculator and serves as the QuoteListener for quote subscriptions.
 */
package jalrorio.delta;

import jclient.QuoteListener;

class QuoteBinding implements QuoteListener {
    final DeltaCalculator owner;

    QuoteBinding(DeltaCalculator owner) {
        this.owner = owner;
    }
}
