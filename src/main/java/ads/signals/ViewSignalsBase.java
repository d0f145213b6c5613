package ads.signals;

/** A native ad view's signals, collected off the main thread. */
public interface ViewSignalsBase {
    Object getViewSignals();
}
