/*
 * Connects app analytics to the YandexMetrica SDK. init activates it with the API key and a fixed
 * app version, turns on SDK logs only in debug, enables automatic activity tracking and disables
 * location tracking. It also stores the application, which getHandlerForEvent requires. Events are
 * routed by runtime type: MapEvent to MapEventSender and JsonEvent to ObjectEventSender, each only
 * when its properties are non-null. Errors and user profile data go straight to the static SDK.
 */
package core.common.util.manager.analytics.tracker;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import core.common.util.manager.analytics.event.EventHandlerProvider;
import core.common.util.manager.analytics.event.EventSender;
import core.common.util.manager.analytics.event.NamedEvent;
import app.deeplink.JsonEvent;
import app.deeplink.MapEvent;

public class YandexTracker implements EventHandlerProvider<NamedEvent> {
    public Application application;

    public YandexTracker() {
    }

    public YandexTracker init(Application application, String key, boolean isDebug) {
        this.application = application;
        YandexMetricaConfig.Builder builder = YandexMetricaConfig.newConfigBuilder(key)
                .withAppVersion("1.1.0");

        if (isDebug) {
            builder.withLogs();
        }

        YandexMetricaConfig config = builder.build();
        com.yandex.metrica.YandexMetrica.activate(application.getApplicationContext(), config);

        com.yandex.metrica.YandexMetrica.enableActivityAutoTracking(application);

        YandexMetrica.setLocationTracking(false);
        return this;
    }

    @Override
    public EventSender getHandlerForEvent(NamedEvent event) {
        // Returns null before init, for a null event, for any type other than MapEvent or
        // JsonEvent, and for null properties, so callers must check the result.
        if (application != null && event != null) {
            if (event instanceof MapEvent) {
                if (((MapEvent) event).getProperties() == null) {
                    return null;
                } else {
                    return new MapEventSender(event);
                }
            } else if (event instanceof JsonEvent) {

                if (((JsonEvent) event).getProperties() == null) {
                    return null;
                } else {
                    return new ObjectEventSender(event);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Both overloads report under the same fixed error name, Non_fatal.
     */
    public void logNonFatalException(Throwable t) {
        YandexMetrica.reportError("Non_fatal", t);
    }

    public void logNonFatalException(Exception e) {
        YandexMetrica.reportError("Non_fatal", e);
    }

    public void setUserId(String id) {
        YandexMetrica.setUserProfileID(id);
    }

    public void setUserProfile(String name, String phoneNumber, String userId) {
        UserProfile userProfile = UserProfile.newBuilder()
                .apply(Attribute.name().withValue(name))
                .apply(Attribute.customString("PhoneNumber").withValue(phoneNumber))
                .build();
        // The profile id is set before the profile is reported, so the name and phone attributes
        // go out with that user's id.
        setUserId(userId);
        YandexMetrica.reportUserProfile(userProfile);
    }

}
