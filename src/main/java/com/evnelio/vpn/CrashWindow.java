/*
 * A crash screen that shows the text from the launching intent's "error" extra in the crashwindow
 * TextView. It sits under a toolbar set up through BaseActivity, with white title text.
 */
package com.evnelio.vpn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evnelio.http.R;

import app.tasks.BaseActivity;

public class CrashWindow extends BaseActivity
{
    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.crash_window );

        TextView crashDialog = findViewById( R.id.crashwindow );
        crashDialog.setText( getIntent().getStringExtra( "error" ) );

        Toolbar toolbar = findViewById( R.id.tool_bar );

        setupToolbar( toolbar );
        toolbar.setTitleTextColor( 0xffffffff );
    }
}
