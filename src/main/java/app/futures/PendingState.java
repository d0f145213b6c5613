package app.futures;

import java.util.ArrayList;
import java.util.List;

/** Providers queued until the values exist. */
public class PendingState {
    public List<Object> values;
    public final List<Object> providers = new ArrayList<>();
}
