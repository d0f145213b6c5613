package app.tunnel2;

import com.evnelio.sshservice.EvnelioService;

/** Service jobs posted for later. Kind 19: restart the tunnel (the SSH tunnel's watchdog). */
public final class DelayedTask implements Runnable {
    public final EvnelioService service;
    public final int kind;

    public DelayedTask(EvnelioService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                service.stopTunnel();
                new Thread(new ServiceStarter(service, 0)).start();
                return;
            default:
        }
    }
}
