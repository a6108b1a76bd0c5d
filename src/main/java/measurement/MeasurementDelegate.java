/*
 * Adapts any MeasurementSource to the AbstractMeasurement type by forwarding each call unchanged
 * to the wrapped delegate. Its only logic of its own is in the typed getters, which fetch a value
 * at a fixed index through getValueByIndex and cast it, and in getAllUserProperties, which reuses
 * the filtered property query with both filters set to null.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import measurement.core.MeasurementEventListener;
import measurement.core.MeasurementInterceptor;
import measurement.core.MeasurementSource;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate extends AbstractMeasurement {

    /**
     * Set once in the constructor and never null afterwards, because the constructor rejects null.
     */
    public final MeasurementSource delegate;

    public MeasurementDelegate(MeasurementSource delegate) {
        // Fails fast with a NullPointerException here instead of on the first forwarded call.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public int getUserPropertyLimit(String name) {
        return this.delegate.getUserPropertyLimit(name);
    }

    @Override
    public long getServerTimestamp() {
        return this.delegate.getServerTimestamp();
    }

    @Override
    public Boolean getBooleanValue() {
        // Index 4 is the Boolean slot. If the delegate returns another type at that index, the
        // cast throws ClassCastException; a null result passes through as null.
        return (Boolean) delegate.getValueByIndex(4);
    }

    @Override
    public Double getDoubleValue() {
        // Index 2 is the Double slot, matching MeasurementProxy.getValueByIndex.
        return (Double) delegate.getValueByIndex(2);
    }

    @Override
    public Long getLongValue() {
        // Index 1 is the Long slot.
        return (Long) delegate.getValueByIndex(1);
    }

    @Override
    public Integer getIntegerValue() {
        // Index 3 is the Integer slot.
        return (Integer) delegate.getValueByIndex(3);
    }

    @Override
    public String getAppId() {
        // Index 0 carries the app id as a String, so getAppId shares the same lookup as the typed
        // getters.
        return (String) delegate.getValueByIndex(0);
    }

    @Override
    public Object getValueByIndex(int index) {
        return this.delegate.getValueByIndex(index);
    }

    @Override
    public String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public String getAppName() {
        return this.delegate.getAppName();
    }

    @Override
    public String getAppVersion() {
        return this.delegate.getAppVersion();
    }

    @Override
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeDefault) {
        return this.delegate.getUserProperties(origin, name, includeDefault);
    }

    @Override
    public Map<String, Object> getAllUserProperties(boolean includeDefault) {
        // Builds the unfiltered query by passing null for both origin and name to the delegate's
        // getUserProperties, keeping includeDefault as given.
        return this.delegate.getUserProperties(null, null, includeDefault);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public void logEventWithTimestamp(String origin, String name, Bundle params, long timestamp) {
        this.delegate.logEventWithTimestamp(origin, name, params, timestamp);
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        return this.delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        this.delegate.setConditionalUserProperty(origin, name, bundle);
    }

    @Override
    public void endTimedEvent(String name) {
        this.delegate.endTimedEvent(name);
    }

    @Override
    public void beginTimedEvent(String name) {
        this.delegate.beginTimedEvent(name);
    }

    @Override
    public void registerEventInterceptor(MeasurementInterceptor measurementInterceptor) {
        this.delegate.registerEventInterceptor(measurementInterceptor);
    }

    @Override
    public void unregisterEventInterceptor(MeasurementInterceptor measurementInterceptor) {
        this.delegate.unregisterEventInterceptor(measurementInterceptor);
    }

    @Override
    public void setMeasurementEventListener(MeasurementEventListener measurementEventListener) {
        this.delegate.setMeasurementEventListener(measurementEventListener);
    }
}
