/*
 * An activity that finishes itself during onCreate, so launching it shows no screen.
 */
package com.evnelio.sshservice.util;

import android.app.Activity;
import android.os.Bundle;

public class DummyActivity extends Activity
{
    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        finish();
    }
}
