/*
 * Thread that reads text lines from a stream and passes each one to the bridge's handleUdpOutput.
 * It runs until the stream ends, a read fails or the stopped flag is set, and then closes the
 * reader.
 */
package app.tunnel3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.tunnel.TunnelBridge;

public final class LineReaderThread extends Thread {
    public final BufferedReader reader;
    public final TunnelBridge listener;
    public volatile boolean stopped;

    public LineReaderThread(InputStream inputStream, TunnelBridge tunnelListener) {
        this.reader = new BufferedReader(new InputStreamReader(inputStream));
        this.listener = tunnelListener;
    }

    @Override
    public final void run() {
        BufferedReader bufferedReader = this.reader;
        try {
            // The flag is checked only between lines, so a readLine that is blocked keeps the
            // thread alive until data or the end of the stream arrives.
            while (!stopped) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                TunnelBridge tunnelBridge = this.listener;
                // With no listener, lines are still read and thrown away.
                if (tunnelBridge != null) {
                    tunnelBridge.handleUdpOutput(line);
                }
            }
        } catch (Exception e) {}
        try {
            bufferedReader.close();
        } catch (IOException e) {}
    }
}
