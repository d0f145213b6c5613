/*
 * Pager adapter over page views that already exist in the activity's layout, so it creates no
 * views of its own. The page count and titles come from the supplied list. instantiateItem finds
 * the home view for position 0 and the log view for any other position.
 */
package com.evnelio.vpn;

import android.view.View;
import android.view.ViewGroup;

import com.evnelio.http.R;

import app.pager.ObservableHolder;

import java.util.List;

public final class ActivityListHolder extends ObservableHolder {
    public final EvnelioActivity activity;
    public final List items;

    public ActivityListHolder(EvnelioActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    // The pages are the pager's own children in the layout: home, then the log.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return activity.findViewById(position == 0 ? R.id.pageHome : R.id.recyclerLog);
    }

    /**
     * Left empty because instantiateItem never adds a view to the container, so there is nothing
     * to remove.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity check matches each
     * page to its view.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Each list element must be a CharSequence, or this cast throws ClassCastException.
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) items.get(position);
    }
}
