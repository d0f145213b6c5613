/*
 * Shows the app name and its installed version name in the about text, under a toolbar.
 */
package com.evnelio.vpn.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnelio.http.R;

import app.ui2.BaseThemedActivity;

/** Shows the app name and version; adContainer appears once a banner has loaded into it. */
public class AboutActivity extends BaseThemedActivity {
    public View adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupToolbar(findViewById(R.id.tool_bar));
        adContainer = findViewById(R.id.adContainer);
        String version;
        try {
            // versionName comes from this app's own package, as the manifest declares it.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the text ends in "Versión " with nothing after it.
            version = "";
        }
        ((TextView) findViewById(R.id.about_text)).setText(getString(R.string.app_name) + "\nVersión " + version);
    }
}
