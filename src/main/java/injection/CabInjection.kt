package injection

import android.app.Application
import appcomponent.AppComponent
import providers.CabComponentProvider

/** The cab's component, that the Application hands out (the app component), or null. */
fun Application.getCabComponent(): AppComponent? = (this as? CabComponentProvider)?.cabComponent() as? AppComponent
