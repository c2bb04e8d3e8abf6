/*
 * Identifies a position by contract id and account key, so one contract held in two accounts gets
 * two keys. equals and hashCode both use the two fields, and hashCode allows a null account.
 */
package app.portfolio;

import jutils.NumberUtils;

/**
 * Key of a position in a portfolio: contract id plus account.
 */
class PositionKey {
    private final int conId;
    private final String account;

    PositionKey(Position position) {
        this(position.getConId(), position.getAccountCode());
    }

    PositionKey(int conId, String account) {
        this.conId = conId;
        this.account = account;
    }

    static int getConIdOf(PositionKey key) {
        return key.conId;
    }

    static String getAccountOf(PositionKey key) {
        return key.account;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PositionKey)) {
            return false;
        }
        final PositionKey other = (PositionKey) obj;
        return conId == other.conId && NumberUtils.equal(account, other.account);
    }

    @Override
    public int hashCode() {
        // Example: conId 5 with no account hashes to 5 * 31 + 0 = 155.
        return conId * 31 + (account == null ? 0 : account.hashCode());
    }

    @Override
    public String toString() {
        return conId + "/" + account;
    }
}
