/*
 * Implements the measurement API over a MeasurementManager. Most calls go to the MeasurementEvents
 * object taken from the manager at construction, while timed events use the manager's tracker and
 * clock, and the server timestamp comes from its timestamp provider. Two results are built here:
 * getValueByIndex maps indexes onto the typed getters, and getAllUserProperties collects user
 * property entries into a map without null values.
 */
package measurement;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;

import measurement.core.MeasurementEventListener;
import measurement.core.MeasurementEvents;
import measurement.core.MeasurementInterceptor;
import measurement.core.MeasurementManager;
import measurement.core.UserPropertyEntry;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends AbstractMeasurement {

    public final MeasurementManager manager;
    /**
     * Cached from manager.getEvents() once in the constructor; every later call except logEvent
     * reuses this same object.
     */
    public final MeasurementEvents events;

    public MeasurementProxy(MeasurementManager manager) {
        Preconditions.checkNotNull(manager);
        this.manager = manager;
        this.events = manager.getEvents();
    }

    @Override
    public int getUserPropertyLimit(String name) {
        // The name goes through checkUserPropertyName first, and the limit returned is the
        // constant 25 for every name that gets past that call.
        this.events.checkUserPropertyName(name);
        return 25;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Fetches the events object from the manager on each call instead of using the cached
        // field.
        this.manager.getEvents().logEvent(origin, name, params);
    }

    @Override
    public void logEventWithTimestamp(String origin, String name, Bundle params, long timestamp) {
        // Forwards the call with the fixed flags true and false ahead of the caller's timestamp.
        this.events.logEventWithTimestamp(origin, name, params, true, false, timestamp);
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        this.events.setDefaultEventParameters(bundle);
    }

    @Override
    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        return this.events.getConditionalUserProperties(origin, name);
    }

    @Override
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeDefault) {
        return this.events.getUserProperties(origin, name, includeDefault);
    }

    @Override
    public void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        this.events.setConditionalUserProperty(origin, name, bundle);
    }

    @Override
    public void endTimedEvent(String name) {
        // Timestamps the end with the manager clock's elapsedRealtime, the same clock
        // beginTimedEvent uses, so the tracker sees both ends on one time base.
        this.manager.getTimedEventTracker().endEvent(name, manager.getClock().elapsedRealtime());
    }

    @Override
    public void beginTimedEvent(String name) {
        this.manager.getTimedEventTracker().beginEvent(name, manager.getClock().elapsedRealtime());
    }

    @Override
    public String getAppId() {
        return this.events.getAppId();
    }

    @Override
    public String getAppName() {
        return this.events.getAppName();
    }

    @Override
    public String getAppVersion() {
        return this.events.getAppVersion();
    }

    @Override
    public String getAppInstanceId() {
        return this.events.getAppInstanceId();
    }

    @Override
    public String getGmpAppId() {
        return this.events.getGmpAppId();
    }

    @Override
    public Boolean getBooleanValue() {
        return this.events.getBooleanValue();
    }

    @Override
    public Double getDoubleValue() {
        return this.events.getDoubleValue();
    }

    @Override
    public Long getLongValue() {
        return this.events.getLongValue();
    }

    @Override
    public Integer getIntegerValue() {
        return this.events.getIntegerValue();
    }

    @Override
    public void registerEventInterceptor(MeasurementInterceptor measurementInterceptor) {
        this.events.registerEventInterceptor(measurementInterceptor);
    }

    @Override
    public void unregisterEventInterceptor(MeasurementInterceptor measurementInterceptor) {
        this.events.unregisterEventInterceptor(measurementInterceptor);
    }

    @Override
    public void setMeasurementEventListener(MeasurementEventListener measurementEventListener) {
        this.events.setMeasurementEventListener(measurementEventListener);
    }

    @Override
    public Object getValueByIndex(int index) {
        // 0: String, 1: Long, 2: Double, 3: Integer, anything else: Boolean
        if(index != 0) {
            if(index != 1) {
                if(index != 2) {
                    // Example: index 3 returns the Integer, while 4, -1 or any other unlisted
                    // index returns the Boolean.
                    return index != 3 ? this.events.getBooleanValue() : this.events.getIntegerValue();
                }

                return this.events.getDoubleValue();
            }

            return this.events.getLongValue();
        }

        return this.events.getAppId();
    }

    @Override
    public long getServerTimestamp() {
        // Read from the manager's timestamp provider, not from the events object.
        return this.manager.getTimestampProvider().currentTimestamp();
    }

    @Override
    public Map<String, Object> getAllUserProperties(boolean includeDefault) {
        List<UserPropertyEntry> properties = this.events.getUserPropertyEntries(includeDefault);
        // Sized to the entry count, which is an upper bound because null-valued entries are
        // dropped below.
        Map<String, Object> result = new ArrayMap<>(properties.size());

        for (UserPropertyEntry entry : properties) {
            Object value = entry.getValue();
            // Entries whose value is null are left out, and when two entries share a name the
            // later one replaces the earlier one.
            if (value != null) {
                result.put(entry.name, value);
            }
        }

        return result;
    }
}
