/*
 * Implements ServiceBase by forwarding each overridden call, with the same arguments, to the
 * MeasurementBinder given at construction, and returns its result unchanged. It keeps no state of
 * its own apart from that reference, so behaviour, threading and the handling of null or empty
 * arguments all come from the delegate.
 */
package app.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.prefs.MeasurementBinder;

public final class DelegatingService extends ServiceBase {
    /**
     * Set once in the constructor and stored as given; every method dereferences it.
     */
    public final MeasurementBinder delegate;

    public DelegatingService(MeasurementBinder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final long generateEventId() {
        // The event id comes straight from the delegate; nothing is cached or counted here.
        return delegate.generateEventId();
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        delegate.beginAdUnitExposure(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        delegate.endAdUnitExposure(str);
    }

    @Override
    public final void clearConditionalUserProperty(Bundle bundle) {
        delegate.clearConditionalUserProperty(bundle);
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    /**
     * The includeInternal flag is passed through untouched, so any filtering happens in the
     * delegate.
     */
    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle conditionalUserProperty) {
        delegate.setConditionalUserProperty(origin, name, conditionalUserProperty);
    }
}
