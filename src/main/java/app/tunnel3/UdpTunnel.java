/*
 * Runs a UDP tunnel from settings read once at construction, on a single worker thread whose work
 * is UdpTunnelTask variant 0. start() launches that thread, and stop() interrupts it and any
 * line-reader threads, destroys the running process and posts UdpTunnelTask variant 1 to the main
 * thread one second later. udpServer is static, so every new instance overwrites the value seen by
 * all others.
 */
package app.tunnel3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;

import logging.LogUtil;
import app.settings.AppPrefs;
import app.tunnel.TunnelBridge;

public final class UdpTunnel {
    public final Context appContext;
    public final TunnelCallbacks settings;
    public final Thread thread;
    public Process process;
    public final String udpUp;
    public final String udpDown;
    /**
     * Shared across instances; each constructor call replaces it with the current "udpserver"
     * setting.
     */
    public static String udpServer;
    public final String sshSsl;
    public final String sslPay;
    public final String udpBuffer;
    public final String filesPath;
    public final String localPort;
    public String udpLabel;
    public String udpStatus;
    public final TunnelBridge worker = new TunnelBridge(this, 6);
    /**
     * Null until assigned elsewhere; stop() skips null readers.
     */
    public LineReaderThread tunnelThread;
    public LineReaderThread sshThread;
    public String sshStatus = "";
    public String sshHost;
    public File configFile;
    public File tempFile;

    public UdpTunnel(Context context) {
        appContext = context;
        
        AppPrefs vars = new AppPrefs(context);
        udpServer = vars.getSetting("udpserver");
        // "host:port": the keep-alive sends to the host alone
        sshHost = udpServer.split(":")[0];
        udpBuffer = vars.getSetting("udpbuffer");
        vars.getSetting("sshPass");
        udpDown = vars.getSetting("udpdown");
        vars.getSetting("sshUser");
        udpUp = vars.getSetting("udpup");
        sshSsl = vars.getSetting("sshSSL");
        sslPay = vars.getSetting("sslPAY");
        filesPath = context.getFilesDir().getPath();
        localPort = vars.getSetting("sshPortaLocal");
        // Captures whatever SshTunnel.taskHolder holds at construction time; a later change to
        // that static field is not seen by this instance.
        settings = SshTunnel.taskHolder;
        thread = new Thread(new UdpTunnelTask(this, 0));

        try {
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening the PrintWriter creates or truncates the file, so the command replaces any earlier
     * content. Returns true only when the write and close finished without an exception; any
     * failure is printed and yields false.
     */
    public static boolean writeToFile(UdpTunnel instance, File file, String command) {
        boolean isExecuted = false;
        try {
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.println(command);
            printWriter.flush();
            printWriter.close();
            isExecuted = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isExecuted;
    }

    /**
     * Readers get their stopped flag set before the interrupt, and the process is destroyed only
     * after every thread has been signalled.
     */
    public final void stop() {
        if (thread != null) {
            thread.interrupt();
            Log.e("UDPTunnel stop", "UDP stopping");
        }
        if (tunnelThread != null) {
            tunnelThread.stopped = true;
            tunnelThread.interrupt();
        }
        if (sshThread != null) {
            sshThread.stopped = true;
            sshThread.interrupt();
        }
        if (process != null) {
            process.destroy();
        }
        // The follow-up step runs on the main looper 1000 ms after stop() returns, not on the
        // calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new UdpTunnelTask(this, 1), 1000);
    }

    /**
     * A Thread can be started only once, so a second start() on the same instance throws
     * IllegalThreadStateException, which is caught and logged as "Error: ...". A restart needs a
     * new UdpTunnel.
     */
    public final void start() {
        try {
            if (thread != null) {
                Log.e("UDPTunnel start", "UDP Starting");
                LogUtil.log("Iniciando UDP");
                settings.getClass();
                LogUtil.updateState("CONECTANDO", "Conectando");
                thread.start();
            }
        } catch (Exception e) {
            LogUtil.log("Error: " + e);
        }
    }
}
