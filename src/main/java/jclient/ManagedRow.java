package jclient;

/** A row whose listeners are kept by a manager while it is managed. */
public interface ManagedRow {
    boolean isManaged();
}
