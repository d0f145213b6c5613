/*
 * Performs process-wide setup when the application starts. It installs a crash reporter that
 * writes to stack.trace in the files directory and makes it the default uncaught exception
 * handler, and on Android O and later it creates three notification channels. It then creates the
 * profile installer state, applies the saved night-mode preference to live theme delegates, and
 * starts mobile ads and lifecycle observation. Most steps are guarded by null checks on static
 * singletons, so they are skipped if those singletons are already set. The activity lifecycle
 * callbacks and onMoveToForeground are registered but have empty bodies.
 */
package com.evnelio.vpn;

import app.tasks.ThemeDelegate;
import app.tasks.ThemeDelegateImpl;
import app.tasks.SerialExecutor;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.evnelio.http.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.prefs.V2rayLauncher;
import app.tunnel2.CrashReporter;
import app.messaging.NotificationChannelHelper;
import app.settings.AppPrefs;
import profile.ProfileInstallerState;
import app.overlay.AdOverlayHelper;
import app.store.SettingsHolder;
import app.collections.RefIterator;

public class EvnelioApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    /**
     * This is assigned first in onCreate, so every later step, and any code it reaches, can
     * already get the application object.
     */
    public static EvnelioApp instance;
    public AdOverlayHelper appComponent;

    @Override
    public final void onCreate()
    {
        super.onCreate();
        instance = this;

        // sSecondaryInstance is assigned only at the end of this block. If a step inside throws,
        // it stays null and the block runs again on a later onCreate.
        if ( V2rayLauncher.sSecondaryInstance == null )
        {
            V2rayLauncher launcher = new V2rayLauncher( 21 );

            if ( CrashReporter.instance == null )
            {
                CrashReporter crashReporter = new CrashReporter();
                // The previous default handler is stored in defaultHandler before it is replaced a
                // few lines below, otherwise it would be lost.
                crashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                crashReporter.app = this;
                File filesDir = getFilesDir();
                crashReporter.logFile = new File( filesDir, "stack.trace" );
                CrashReporter.instance = crashReporter;
            }

            // This runs even when a reporter already existed, so the default handler always ends
            // up as the shared CrashReporter instance.
            Thread.setDefaultUncaughtExceptionHandler( CrashReporter.instance );

            // NotificationChannel and createNotificationChannel exist only from API 26, hence the
            // version check.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
            {
                // Each channel gets its description and its light or vibration settings before it
                // is registered, because Android ignores most changes made to a channel after it
                // is created.
                NotificationManager notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );

                NotificationChannel backgroundChannel =
                    NotificationChannelHelper.createBackgroundChannel( getString( R.string.channel_name_background ) );

                backgroundChannel.setDescription( getString( R.string.channel_description_background ) );

                NotificationChannelHelper.disableLights( backgroundChannel );
                NotificationChannelHelper.setDarkGrayLight( backgroundChannel );

                notificationManager.createNotificationChannel( backgroundChannel );

                NotificationChannel serviceStatusChannel =
                    NotificationChannelHelper.createStatusChannel( getString( R.string.channel_name_status ) );

                serviceStatusChannel.setDescription( getString( R.string.channel_description_status ) );

                NotificationChannelHelper.enableLights( serviceStatusChannel );
                NotificationChannelHelper.setBlueLight( serviceStatusChannel );

                notificationManager.createNotificationChannel( serviceStatusChannel );

                NotificationChannel userRequestChannel =
                    NotificationChannelHelper.createUserRequestChannel( getString( R.string.channel_name_userreq ) );

                userRequestChannel.setDescription( getString( R.string.channel_description_userreq ) );

                NotificationChannelHelper.enableVibration( userRequestChannel );
                NotificationChannelHelper.setCyanLight( userRequestChannel );

                notificationManager.createNotificationChannel( userRequestChannel );
            }

            V2rayLauncher.sSecondaryInstance = launcher;
        }

        if ( ProfileInstallerState.instance == null )
        {
            ProfileInstallerState profileInstallerState = new ProfileInstallerState();
            profileInstallerState.app = this;
            ProfileInstallerState.instance = profileInstallerState;
        }

        Object holderInstance = SettingsHolder.INSTANCE;

        // Apply the saved night mode preference
        int nightMode;
        // Only a stored "on" selects mode 2. "off", a missing key (the default is "off") or any
        // other text selects 1.
        if ( new AppPrefs( this ).prefs.getString( "modeNight", "off" ).equals( "on" ) )
        {
            nightMode = 2;
        }
        else
        {
            nightMode = 1;
        }

        SerialExecutor serialExecutor = ThemeDelegate.serialExecutor;

        // Only values from -1 to 3 are accepted and anything else is only logged. The 1 or 2
        // chosen above always passes.
        if ( nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3 )
        {
            Log.d( "AppCompatDelegate", "setDefaultNightMode() called with an unknown mode" );
        }
        else if ( ThemeDelegate.defaultNightMode != nightMode )
        {
            // Themes are reapplied only when the mode really changes. For example, a stored "on"
            // with a current default of 1 sets the default to 2 and re-themes every live delegate.
            ThemeDelegate.defaultNightMode = nightMode;
            Object lock = ThemeDelegate.activeDelegatesLock;
            // The lock keeps activeDelegates from being changed by other threads while it is being
            // iterated.
            synchronized ( lock )
            {
                Iterator iterator = ThemeDelegate.activeDelegates.iterator();
                while ( true )
                {
                    RefIterator refIterator = (RefIterator) iterator;
                    if ( !refIterator.hasNext() )
                    {
                        break;
                    }
                    // Entries are weak references, so a delegate that has been garbage-collected
                    // comes back as null and is skipped.
                    ThemeDelegate delegate = (ThemeDelegate) ( (WeakReference) refIterator.next() ).get();
                    if ( delegate != null )
                    {
                        ( (ThemeDelegateImpl) delegate ).applyTheme( true, true );
                    }
                }
            }
        }

        new EvnelioActivity();
        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize( this, new AdInitListener() );
        // Observing the process lifecycle makes ProcessLifecycleOwner call onMoveToForeground on
        // each ON_START, that is, whenever the app comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appComponent = new AdOverlayHelper( 19 );
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_START )
    public void onMoveToForeground()
    {
    }

    @Override
    public final void attachBaseContext( Context context )
    {
        super.attachBaseContext( context );
    }

    @Override
    public final void onActivityCreated( Activity activity, Bundle savedInstanceState )
    {
    }

    @Override
    public final void onActivityStarted( Activity activity )
    {
    }

    @Override
    public final void onActivityResumed( Activity activity )
    {

    }

    @Override
    public final void onActivityPaused( Activity activity )
    {
    }

    @Override
    public final void onActivityStopped( Activity activity )
    {
    }

    @Override
    public final void onActivitySaveInstanceState( Activity activity, Bundle outState )
    {

    }

    @Override
    public final void onActivityDestroyed( Activity activity )
    {

    }
}
