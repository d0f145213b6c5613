package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/** Fragment state holder kept across configuration changes (the library's own class is not public). */
public final class uffa5uffb6uffc2uff84uffc3uffc2uffa2uffc3uffae extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public uffa5uffb6uffc2uff84uffc3uffc2uffa2uffc3uffae(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
