// Stand-in for the Unity Ads SDK's SignalsResult: the SCAR signals collected, by name, or the error.
package app.ui2;

import java.util.HashMap;
import java.util.Map;

public class AdLoadListener {
    public final Map<String, String> signals = new HashMap<>();
    public String errorMessage;

    public synchronized void addToSignalsMap(String name, String signal) {
        signals.put(name, signal);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
