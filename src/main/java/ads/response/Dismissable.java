/*
 * Declares one no-argument method that is called when something closes.
 */
package ads.response;

public interface Dismissable {
    void onClose();
}
