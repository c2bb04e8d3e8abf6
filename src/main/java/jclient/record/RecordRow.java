package jclient.record;

import jclient.ValueKey;

/** A row whose values are read by key; Double.MAX_VALUE when it has none. */
public interface RecordRow {
    double getValue(ValueKey key, boolean onDemand);
}
