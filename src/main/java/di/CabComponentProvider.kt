package di

import android.app.Application
import android.content.Context
import appcomponent.AppComponent
import injection.getCabComponent

/** The cab's component (the app component) as units reach it from a context. */
object CabComponentProvider {
    @JvmStatic
    fun getCabComponent(context: Context): AppComponent = (context.applicationContext as Application).getCabComponent()!!
}
