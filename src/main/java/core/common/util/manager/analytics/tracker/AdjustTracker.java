/*
 * Bridges the app's analytics events to the Adjust SDK. init must run first: it registers
 * ActivityCallbacks for lifecycle events and starts the SDK with the given config, returning this
 * for chaining. Each PropertiesEvent becomes a deferred sender. That sender builds an Adjust event
 * named after the event, copies every property as a callback parameter, and tracks it only when
 * sendEvent is called.
 */
package core.common.util.manager.analytics.tracker;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import core.common.util.manager.analytics.event.EventHandlerProvider;
import core.common.util.manager.analytics.event.EventSender;
import core.common.util.manager.analytics.json.ActivityCallbacks;
import app.deeplink.PropertiesEvent;

public class AdjustTracker implements EventHandlerProvider<PropertiesEvent> {
    public AdjustTracker() {
    }

    public AdjustTracker init(Application application, AdjustConfig config) {
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        Adjust.onCreate(config);
        return this;
    }

    public void reattributeUser(Context context, Uri deepLink) {
        Adjust.appWillOpenUrl(deepLink, context);
    }

    @Override
    public EventSender getHandlerForEvent(final PropertiesEvent event) {
        return new EventSender() {
            @Override
            public void sendEvent() {
                AdjustEvent adjustEvent = new AdjustEvent(event.getName());
                // Null properties are allowed; the event is then tracked with its name alone.
                if (event.getProperties() != null) {
                    for (String key : event.getProperties().keySet()) {
                        adjustEvent.addCallbackParameter(key, event.getProperties().get(key));
                    }
                }
                Adjust.trackEvent(adjustEvent);

            }
        };
    }
}
