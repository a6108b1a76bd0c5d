/*
 * Abstract base for MeasurementSource implementations that adds typed value getters and an
 * all-properties query on top of the interface methods, leaving every method abstract.
 * MeasurementDelegate extends it by forwarding to another MeasurementSource, and MeasurementProxy
 * extends it by reading from a MeasurementManager.
 */
package measurement;

import android.os.Bundle;

import measurement.core.MeasurementEventListener;
import measurement.core.MeasurementInterceptor;
import measurement.core.MeasurementSource;

import java.util.List;
import java.util.Map;

public abstract class AbstractMeasurement implements MeasurementSource {

    @Override
    public abstract int getUserPropertyLimit(String name);

    @Override
    public abstract long getServerTimestamp();

    public abstract Boolean getBooleanValue();

    public abstract Double getDoubleValue();

    public abstract Long getLongValue();

    public abstract Integer getIntegerValue();

    public abstract String getAppId();

    @Override
    public abstract Object getValueByIndex(int index);

    @Override
    public abstract String getGmpAppId();

    @Override
    public abstract String getAppInstanceId();

    @Override
    public abstract String getAppName();

    @Override
    public abstract Map<String, Object> getUserProperties(String origin, String name, boolean includeDefault);

    /**
     * Unlike getUserProperties, this takes no origin or name argument.
     */
    public abstract Map<String, Object> getAllUserProperties(boolean includeDefault);

    @Override
    public abstract void beginTimedEvent(String name);

    @Override
    public abstract void endTimedEvent(String name);

    @Override
    public abstract void logEvent(String origin, String name, Bundle params);

    @Override
    public abstract void logEventWithTimestamp(String origin, String name, Bundle params, long timestamp);

    @Override
    public abstract void registerEventInterceptor(MeasurementInterceptor measurementInterceptor);

    @Override
    public abstract void setDefaultEventParameters(Bundle bundle);

    @Override
    public abstract void setMeasurementEventListener(MeasurementEventListener measurementEventListener);

    @Override
    public abstract void unregisterEventInterceptor(MeasurementInterceptor measurementInterceptor);

    @Override
    public abstract List<Bundle> getConditionalUserProperties(String origin, String name);

    @Override
    public abstract void setConditionalUserProperty(String origin, String name, Bundle bundle);

    @Override
    public abstract String getAppVersion();
}
