/*
 * Forwards each data event to its DeltaCalculator's onDataReady, which recomputes and reports the
 * delta.
 */
package jalrorio.delta;

import jclient.DataEvent;
import jclient.DataListener;

class DataReadyListener implements DataListener {
    final DeltaCalculator owner;

    DataReadyListener(DeltaCalculator owner) {
        this.owner = owner;
    }

    public void onData(DataEvent ev) {
        owner.onDataReady();
    }
}
