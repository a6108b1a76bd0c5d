/*
 * Builds a context whose resources use a given locale. wrap sets the locale on the configuration
 * and, on API 24 and above, also installs it as the process-wide default LocaleList. It then wraps
 * the context created from that configuration.
 */
package app.deeplink;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Context localizedContext;
        // The configuration object taken from the context's resources is changed in place, not
        // copied.
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            localizedContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(newLocale);
            localizedContext = context.createConfigurationContext(configuration);
        }
        return new ContextWrapper(localizedContext);
    }
}
