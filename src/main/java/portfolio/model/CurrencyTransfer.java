package portfolio.model;

/**
 * An amount of one currency to move. Its value in the account's base currency is given too but
 * not needed to place the orders.
 */
class CurrencyTransfer {
    final String currency;
    final double amount;

    CurrencyTransfer(String currency, double amount, double baseAmount) {
        this.currency = currency;
        this.amount = amount;
    }
}
