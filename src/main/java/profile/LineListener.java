/*
 * Receives one text line per call, as StreamPumper delivers them.
 */
package profile;

public interface LineListener {
    void onLine(String line);
}
