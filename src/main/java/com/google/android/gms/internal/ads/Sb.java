package com.google.android.gms.internal.ads;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import app.state.FirebaseStateHolder;

/**
 * The main screen's drawer holder: OooOOo0/OooOOO the activity, OooOOOO the DrawerLayout,
 * OooOOOo the toggle. Its items go to FirebaseStateHolder's handler.
 */
public final class Sb implements NavigationView.OnNavigationItemSelectedListener {
    public Object OooOOo0;
    public Object OooOOO;
    public Object OooOOOO;
    public Object OooOOOo;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new FirebaseStateHolder(this, 0).onNavigationItemSelected(null, item);
    }
}
