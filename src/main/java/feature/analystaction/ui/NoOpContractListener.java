/*
 * A contracts listener bound to a window. Its collection-change callback is empty, so contract
 * updates cause no reaction.
 */
package feature.analystaction.ui;

import feature.contract.ContractsListener;

import java.util.Collection;

class NoOpContractListener implements ContractsListener {
	final AnalystActionWindow owner;

	NoOpContractListener(AnalystActionWindow owner) {
		this.owner = owner;
	}

	@Override
    public void onCollectionChanged(Collection contracts) {
    }
}
