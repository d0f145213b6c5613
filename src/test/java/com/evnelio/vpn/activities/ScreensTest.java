/*
 * Drives the settings, about and config import/export screens under Robolectric and checks what
 * each one leaves behind: stored preferences, the resulting night mode or locale, and files on
 * disk. The static helpers build a screen and reach into it. choose applies a list value the way
 * its dialog would. importScreen grants storage permission and lays out the file list, so row can
 * find a file's clickable view by name. The file tests share the download folder and Config.json,
 * so each writes the files it needs before it opens the import screen.
 */
package com.evnelio.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelio.http.R;
import com.evnelio.vpn.servers.ServersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import app.settings.AppPrefs;
import app.tasks.ThemeDelegate;
import app.vpn.ui.FileItem;
import config.ConfigManager;
import config.CryptoUtils;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Opens the settings screen and picks a value of one of its lists, as the list's dialog does. */
    static ActivityController<ConfigGeralActivity> choose(String key, String value) {
        // setup() runs the whole create, start and resume sequence, so the preference fragment is
        // attached before it is looked up.
        ActivityController<ConfigGeralActivity> c = Robolectric.buildActivity(ConfigGeralActivity.class).setup();
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) c.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ListPreference p = f.findPreference(key);
        // Follows the preference framework's own order: the value is stored only if the change
        // listener accepts it, so a refusing listener leaves the old value in place.
        if (p.callChangeListener(value)) {
            p.setValue(value);
        }
        // Idling runs anything the listener posted, such as a write or a recreate, before the
        // caller inspects the screen or the stored value.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void settingIsReadBackByItsUser() {
        // The entry value "4th" is what the list stores; the assertion pins that AppPrefs reads it
        // back as the number 4.
        ConfigGeralActivity a = choose("numberMaxThreadSocks", "4th").get();
        assertEquals(4, new AppPrefs(a).getMaxThreadSocks());
    }

    @Test
    public void nightModeOnGivesTheNightConfiguration() {
        // Screens of earlier tests are gone with their test.
        ThemeDelegate.activeDelegates.clear();
        ActivityController<ConfigGeralActivity> c = Robolectric.buildActivity(ConfigGeralActivity.class).setup();
        // "Modo nocturno" is the first row; its dialog takes "Activado" (on).
        ((RecyclerView) c.get().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click shows its dialog through posted work, so the looper must run before
        // getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The choice is saved and applied through posted work, so the looper runs again before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The read falls back to "off", so seeing "on" proves the dialog wrote the value rather
        // than the default showing through.
        assertEquals("on", new AppPrefs(c.get()).prefs.getString("modeNight", "off"));
        // Masking uiMode keeps only the night bits, so other UI mode flags cannot affect the
        // comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, c.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TypedValue background = new TypedValue();
        // Resolving colorBackground through the live theme checks that the dark palette reached
        // the activity's theme, not just its configuration.
        c.get().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(c.get().getColor(R.color.design_dark_default_color_background), background.data);
        // The server list (the main screen starts it by its class alone) follows the setting too.
        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class).setup().get();
        // This activity is created only after the setting changed, so it must take night mode from
        // the stored preference alone.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, servers.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void languageChangesTheLocale() {
        // The default locale is process-wide, so it is saved here and restored in finally to keep
        // later tests in their usual language.
        Locale before = Locale.getDefault();
        try {
            choose("language", "en");
            // The locale is checked on a screen created after the choice, not on the one that made
            // it.
            ConfigGeralActivity next = Robolectric.buildActivity(ConfigGeralActivity.class).setup().get();
            assertEquals("en", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected text is the app name, a newline, then the version line; any change in the
        // about text's wording must match this string exactly.
        assertEquals(a.getString(R.string.app_name) + "\nVersión 1.3", ((TextView) a.findViewById(R.id.about_text)).getText().toString());
    }

    /**
     * Evaluated once when the class loads; tests write files here before they open the import
     * screen, so the listing includes them.
     */
    static final File DOWNLOADS = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /** The import screen showing the download folder, laid out so its rows exist. */
    static ConfigImportFileActivity importScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the screen is built, so its setup already runs with
        // storage access held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigImportFileActivity im = Robolectric.buildActivity(ConfigImportFileActivity.class).setup().get();
        // row later matches names against im.files and uses their indexes as adapter positions.
        im.openDirectory(DOWNLOADS.getPath());
        RecyclerView rv = im.findViewById(R.id.recycler_files);
        // Without an explicit measure and layout no rows are bound. The 1000 by 2000 box creates
        // the holders that findViewHolderForAdapterPosition needs; rows beyond that area would get
        // none.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return im;
    }

    /**
     * Scans im.files for the name and returns the item layout inside that row's holder, the view
     * the tests click or long click. An unknown name fails with an AssertionError that carries the
     * name.
     */
    static View row(ConfigImportFileActivity im, String name) {
        RecyclerView rv = im.findViewById(R.id.recycler_files);
        for (int i = 0; i < im.files.size(); i++) {
            if (((FileItem) im.files.get(i)).name.equals(name)) {
                return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivManagerAdapter_ItemLayout);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void exportWritesAFileThatImportReadsBackAndOtherFilesAreRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File config = new File(app.getFilesDir(), "Config.json");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Written encrypted with ConfigManager.configKey, the form the app reads, with one server
        // named Loopback that no other source supplies.
        Files.write(config.toPath(), CryptoUtils.encrypt(ConfigManager.configKey, "{\"Version\":\"7\",\"Servers\":[{\"Name\":\"Loopback\"}]}").getBytes());
        File exported = new File(DOWNLOADS, "EvnelioVPN.sks");
        // Removing an earlier export means isFile below can only pass if this run created the
        // file.
        exported.delete();
        // Only setup runs; no button is pressed, yet the file must exist afterwards.
        Robolectric.buildActivity(ConfigExportFileActivity.class).setup();
        assertTrue(exported.isFile());
        // With the config deleted, only the import can bring the Loopback server back.
        config.delete();
        Files.write(new File(DOWNLOADS, "notes.txt").toPath(), "x".getBytes());
        ConfigImportFileActivity im = importScreen();
        row(im, "notes.txt").performClick();
        // A .txt file must neither recreate the config nor close the screen.
        assertFalse(config.exists() || im.isFinishing());
        row(im, "EvnelioVPN.sks").performClick();
        // Loopback is back, so the import decrypted the exported file and stored it as the config.
        assertEquals("Loopback", new ConfigManager(im).getServers().getJSONObject(0).getString("Name"));
        // A successful import closes the screen.
        assertTrue(im.isFinishing());
        // A .sks file whose content is not a valid encrypted config.
        Files.write(new File(DOWNLOADS, "roto.sks").toPath(), "x".getBytes());
        // A fresh screen is built because the previous one is finishing.
        im = importScreen();
        row(im, "roto.sks").performClick();
        // The broken file is refused and the earlier imported list stays unchanged.
        assertEquals("Loopback", new ConfigManager(im).getServers().getJSONObject(0).getString("Name"));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        File file = new File(DOWNLOADS, "old.sks");
        // mkdirs covers the case where no earlier test has created the folder yet.
        DOWNLOADS.mkdirs();
        Files.write(file.toPath(), "x".getBytes());
        ConfigImportFileActivity im = importScreen();
        // The long click opens a confirmation dialog, and its positive button confirms the delete.
        row(im, "old.sks").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete and the list refresh run on the looper, so they must finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        // The row must also leave im.files, not just the file on disk.
        assertFalse(im.files.stream().anyMatch(f -> ((FileItem) f).name.equals("old.sks")));
    }
}
