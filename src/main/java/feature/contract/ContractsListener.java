package feature.contract;

import java.util.Collection;

/**
 * Hears a change of a collection of contracts.
 */
public interface ContractsListener {
    void onCollectionChanged(Collection contracts);
}
