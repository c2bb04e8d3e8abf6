package jalrorio.delta;

/** Recomputes the owner's delta when the recalc time has come. */
class RecalcTask implements Runnable {
    final DeltaCalculator owner;

    RecalcTask(DeltaCalculator owner) {
        this.owner = owner;
    }

    public void run() {
        owner.onDataReady();
    }
}
