/*
 * Runs the V2Ray core as an Android service that is driven by start intents. Each onStartCommand
 * reads a ServiceAction from the COMMAND extra and does one of three things: starts the core with
 * the ServerProfile in V2_CONFIG, stops the core, or launches a delay measurement. onCreate
 * attaches the service to the shared V2RayManager singleton, so the manager has it as its
 * ServiceHost before any command arrives. Every path returns START_STICKY, and paths that cannot
 * go on also call stopSelf.
 */
package com.evnelio.sshservice.tunnel;

import app.jobs.DelayTask;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.tunnel2.ServiceAction;
import app.tunnel2.V2RayManager;

import app.settings.ServerProfile;

import app.service2.ServiceHost;

public class V2Proxy extends Service implements ServiceHost
{
    public static final int UNSET = 0;

    @Override
    public final boolean handleAction( int actionCode )
    {
        return true;
    }

    @Override
    public final Service getService()
    {
        return this;
    }

    @Override
    public final void connect()
    {
        // connect only stops this service, and any exception thrown by stopSelf is swallowed.
        try
        {
            stopSelf();
        }
        catch ( Exception ignored )
        {
        }
    }

    @Override
    public final void disconnect()
    {

    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        V2RayManager.getInstance().attach( this );
    }

    @Override
    public final IBinder onBind( Intent intent )
    {
        return null;
    }

    @Override
    public final int onStartCommand( Intent intent, int flags, int startId )
    {
        // The system can pass a null intent when it restarts a sticky service, so there is no
        // command to act on and the service stops itself.
        if ( intent == null )
        {
            stopSelf();
            return START_STICKY;
        }

        ServiceAction command = (ServiceAction) intent.getSerializableExtra( "COMMAND" );

        if ( command.equals( ServiceAction.START_SERVICE ) )
        {
            ServerProfile config = (ServerProfile) intent.getSerializableExtra( "V2_CONFIG" );

            if ( config == null )
            {
                stopSelf();
                return START_STICKY;
            }

            // Stopping a running core first means a repeated START_SERVICE replaces it with one
            // built from the new profile.
            if ( V2RayManager.getInstance().isRunning() )
            {
                V2RayManager.getInstance().stop();
            }

            if ( V2RayManager.getInstance().start( config ) )
            {
                Log.e( "V2Proxy", "onStartCommand success => v2ray core started." );
                return START_STICKY;
            }
        }
        else if ( command.equals( ServiceAction.STOP_SERVICE ) )
        {
            V2RayManager.getInstance().stop();
            return START_STICKY;
        }
        else if ( command.equals( ServiceAction.MEASURE_DELAY ) )
        {
            // DelayTask runs on its own named thread because onStartCommand runs on the main
            // thread and must return quickly.
            new Thread( new DelayTask( this, 15 ), "MEASURE_CONNECTED_V2RAY_SERVER_DELAY" ).start();
            return START_STICKY;
        }

        // Unknown command or failed start
        stopSelf();
        return START_STICKY;
    }
}
