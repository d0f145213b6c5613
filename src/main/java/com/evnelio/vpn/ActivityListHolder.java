package com.evnelio.vpn;

import app.pager.ObservableHolder;

import java.util.List;

/**
 * Stores the given list reference as is, so later changes to it show through.
 */
public final class ActivityListHolder extends ObservableHolder {
    public final EvnelioActivity activity;
    public final List items;

    public ActivityListHolder(EvnelioActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }
}
