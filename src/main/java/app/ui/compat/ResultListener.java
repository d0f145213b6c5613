package app.ui.compat;

/** Marker of the listeners ConsumerWrapper stands for. */
public interface ResultListener {
}
