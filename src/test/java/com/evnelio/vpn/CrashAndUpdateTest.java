/*
 * Checks the crash path and the in-app update path of the main screen. The crash test lets a
 * worker thread die, then checks the handler that was passed the exception, the written stack
 * trace and the CrashWindow it opens. The update tests register a package under the store's name
 * and route the update-service bind intent to AppUpdateServiceStub. They then use settle to wait
 * for the replies on the main looper. The last test binds no service and expects error -9 twice,
 * with no crash and the activity still running.
 */
package com.evnelio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.AppUpdateServiceStub;
import com.evnelio.http.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.tunnel2.CrashReporter;
import update.UpdateManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class CrashAndUpdateTest {
    @Test
    public void uncaughtExceptionWritesStackTraceAndOpensCrashWindow() throws Exception {
        // restart installs a new CrashReporter; its defaultHandler is swapped so the exception is
        // recorded here and does not reach the test runner.
        AppStartTest.restart(null);
        Throwable[] passedOn = new Throwable[1];
        CrashReporter.instance.defaultHandler = (t, e) -> passedOn[0] = e;
        EvnelioActivity a = AppStartTest.startMain();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        // join makes sure the handler has run before the checks.
        worker.join();
        assertEquals("boom", passedOn[0].getMessage());
        assertTrue(new String(Files.readAllBytes(new File(a.getFilesDir(), "stack.trace").toPath())).contains("IllegalStateException: boom"));
        // The reporter starts an activity; that intent is used to build CrashWindow, which must
        // show the trace text.
        Intent crash = shadowOf(a).getNextStartedActivity();
        CrashWindow w = Robolectric.buildActivity(CrashWindow.class, crash).setup().get();
        assertTrue(((TextView) w.findViewById(R.id.crashwindow)).getText().toString().contains("IllegalStateException: boom"));
    }

    /** Starts the main screen with the store installed and the update service stand-in bound. */
    static EvnelioActivity startWithStore(PendingIntent available) {
        // The shadow routes a bind only for an intent with this action and package, so they must
        // match what the update code binds with.
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "AppUpdateService"), new AppUpdateServiceStub());
        // A null PendingIntent means the stub offers no update.
        AppUpdateServiceStub.available = available;
        // Cleared, so the update manager is built again with this test's binding.
        UpdateManagerFactory.component = null;
        return AppStartTest.startMain();
    }

    // The service answers on its own thread, the listeners on the main one.
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms each, about 2 seconds, idling the main looper every round; the
        // assert fails if done is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void availableUpdateStartsTheFlow() throws Exception {
        PendingIntent flow = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("update.flow"), PendingIntent.FLAG_IMMUTABLE);
        EvnelioActivity a = startWithStore(flow);
        settle(() -> shadowOf(a).getLastIntentSenderRequest() != null);
        // The update flow must be started with request code 22 and the stub's IntentSender.
        assertEquals(22, shadowOf(a).getLastIntentSenderRequest().requestCode);
        assertEquals(flow.getIntentSender(), shadowOf(a).getLastIntentSenderRequest().intentSender);
    }

    @Test
    public void downloadedUpdateShowsTheSnackbar() throws Exception {
        EvnelioActivity a = startWithStore(null);
        // setDownloaded reports a finished download, and the screen must answer with the snackbar.
        AppUpdateServiceStub.setDownloaded(a);
        settle(() -> a.findViewById(R.id.snackbar_text) != null);
        assertEquals("Actualización casi lista", ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
        // A downloaded update shows only the snackbar and starts no flow.
        assertNull(shadowOf(a).getLastIntentSenderRequest());
    }

    @Test
    public void noUpdateServiceGivesMinus9AndTheAppGoesOn() {
        UpdateManagerFactory.component = null;
        EvnelioActivity a = AppStartTest.startMain();
        // With no service routed for the bind, the update service's connection stays null.
        assertNull(a.updateManager.service.connection);
        // The install action on a device without the store fails the same way, without a crash.
        new ActivityClickListener(a, 0).onClick(null);
        int errors = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("PlayCore")) {
            errors += l.msg.equals("AppUpdateService : onError(-9)") ? 1 : 0;
        }
        // Two -9 errors are expected: one from the start-up check and one from the click.
        assertEquals(2, errors);
        assertNull(shadowOf(a).getLastIntentSenderRequest());
        assertFalse(a.isFinishing());
    }
}
