/*
 * Callback that receives a string key together with the boolean value set for it.
 */
package work;

public interface ValueCallback {
    void onValueSet(String key, boolean value);
}
