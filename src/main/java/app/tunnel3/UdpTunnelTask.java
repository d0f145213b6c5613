package app.tunnel3;

import java.io.File;

import logging.LogUtil;

/**
 * Kind 0: the UDP worker thread; runs the transport program with a config of the tunnel's
 * settings and feeds its output lines to the tunnel's worker. Kind 1: after stop.
 */
public final class UdpTunnelTask implements Runnable {
    public final UdpTunnel tunnel;
    public final int kind;

    public UdpTunnelTask(UdpTunnel tunnel, int kind) {
        this.tunnel = tunnel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UdpTunnel udp = this.tunnel;
        switch (kind) {
            case 0:
                try {
                    udp.configFile = new File(udp.filesPath, "udp.json");
                    String config = "{\"server\":\"" + UdpTunnel.udpServer + "\",\"obfs\":\"" + udp.sshSsl
                            + "\",\"auth_str\":\"" + udp.sslPay + "\",\"up_mbps\":" + udp.udpUp + ",\"down_mbps\":" + udp.udpDown
                            + ",\"recv_window\":" + udp.udpBuffer + ",\"socks5\":{\"listen\":\"127.0.0.1:" + udp.localPort + "\"}}";
                    if (!UdpTunnel.writeToFile(udp, udp.configFile, config)) {
                        LogUtil.log("Error: config UDP");
                        return;
                    }
                    // The transport ships as a native library file, the way Android installs executables
                    String program = udp.appContext.getApplicationInfo().nativeLibraryDir + "/libudp.so";
                    udp.process = new ProcessBuilder(program, "-c", udp.configFile.getPath()).start();
                    udp.tunnelThread = new LineReaderThread(udp.process.getInputStream(), udp.worker);
                    udp.sshThread = new LineReaderThread(udp.process.getErrorStream(), udp.worker);
                    udp.tunnelThread.start();
                    udp.sshThread.start();
                    udp.process.waitFor();
                } catch (InterruptedException e) {
                    // stop() interrupts this thread
                } catch (Exception e) {
                    LogUtil.log("Error: " + e);
                }
                return;
            default:
                // Only a transport that ran leaves its config (the activity's instance never runs one)
                if (udp.configFile != null) {
                    udp.configFile.delete();
                    LogUtil.log("UDP detenido");
                }
        }
    }
}
