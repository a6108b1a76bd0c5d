/*
 * Hosts a single web view fragment under the app's chosen locale and styles the status bar
 * according to the platform level. attachBaseContext swaps in a context set to the app locale
 * before any resources are read. onCreate then styles the system bars, inflates the layout, adds
 * the fragment on first creation and builds the dependency component from the intent's builder
 * extra. Back presses go to the registered listeners when there are any, so those listeners decide
 * how back is handled; with none, default back handling runs.
 */
package app.transit.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.ArrayList
import listener.BackPressedListener
import injection.WebViewDependencyComponent
import designsystem.ColorAttributes
import util.ActivityUtils
import util.LocaleManager
import builder.WebViewBuilders
import fragment.WebViewFragment
import androidx.core.view.WindowCompat

class WebViewActivity : AppCompatActivity() {
    /**
     * Null until onCreate creates the list, so listeners added before that are dropped.
     */
    private var backPressedListeners: MutableList<BackPressedListener>? = null
    /**
     * Assigned in onCreate only when the intent is present; otherwise it stays uninitialized and
     * reading it throws.
     */
    internal lateinit var dependencyComponent: WebViewDependencyComponent

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the given context when no app locale or language is set.
        var context: Context? = newBase
        val locale = LocaleManager.getAppLocale()
        var language: String? = null
        if (locale != null) {
            language = locale.language
        }
        if (locale != null && language != null) {
            context = LocaleManager.setLocale(newBase, language)
        }
        super.attachBaseContext(context ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API level 36 and up, the window draws behind the system bars and the decor view is
        // padded by their insets so content is not covered.
        if (isAtLeastAndroid16) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }

            // In night mode the light status bar flag is cleared, giving light icons; otherwise it
            // is set, giving dark icons.
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isDarkTheme = nightModeFlags == Configuration.UI_MODE_NIGHT_YES
            val decor: View = window.decorView
            var systemUiVisibilityFlags = decor.getSystemUiVisibility()
            if (isDarkTheme) {
                systemUiVisibilityFlags = systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibilityFlags = systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decor.setSystemUiVisibility(systemUiVisibilityFlags)
        } else {
            // Below that level the status bar takes the surface color and its icon style follows
            // whether that color is light.
            val color = ActivityUtils.getColoredAttribute(this, ColorAttributes.colorSurface)
            window.statusBarColor = color
            ActivityUtils.setStatusBarTheme(this, ActivityUtils.isLightColor(color))
        }
        setContentView(R.layout.activity_webview)

        // On recreation the fragment manager restores the fragment, so a new one is added only on
        // first creation; the tag lookup also avoids replacing one already added.
        if (savedInstanceState == null) {
            val webViewFragment = WebViewFragment()
            val activityContainerId = R.id.activity_container
            val fragmentManager = supportFragmentManager
            val fragmentTag = "WebViewController"
            val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
            if (existingFragment == null || !existingFragment.isAdded()) {
                fragmentManager
                    .beginTransaction()
                    .replace(
                        /* containerViewId = */ activityContainerId,
                        /* fragment = */ webViewFragment,
                        /* tag = */ fragmentTag
                    )
                    .commit()
            }
        }
        backPressedListeners = ArrayList()

        val intent = getIntent()
        if (intent != null) {
            // The builder's reporter and the "is_debug" extra, false when absent, are used to
            // build the dependency component.
            val builder = ActivityUtils.getSerializableExtraSupport(
                /* intent = */ intent,
                /* key = */ "tallano_web_view_builder",
                /* clazz = */ WebViewBuilders.WebViewBuilder::class.java
            )!!
            if (builder != null) {
                dependencyComponent = WebViewDependencyComponent(
                    /* webViewReportManager = */ builder.reporter,
                    /* isDebug = */ intent.getBooleanExtra("is_debug", false)
                )
            }
        }
    }

    val isAtLeastAndroid16: Boolean
        get() {
            return Build.VERSION.SDK_INT >= 36
        }

    override fun onBackPressed() {
        try {
            // With listeners registered, each is notified in registration order and default back
            // handling does not run; any exception is caught and printed so a throwing listener
            // does not crash the activity.
            if (backPressedListeners == null || backPressedListeners!!.isEmpty()) {
                super.onBackPressed()
            } else if (backPressedListeners!!.size > 0) {
                for (backPressedListener in backPressedListeners!!) {
                    backPressedListener.onApplicationRootBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignored until onCreate has created the list.
     */
    fun addBackPressedListener(backPressedListener: BackPressedListener) {
        if (backPressedListeners != null) {
            backPressedListeners!!.add(backPressedListener)
        }
    }

    /**
     * Ignored until onCreate has created the list.
     */
    fun removeBackPressedListener(backPressedListener: BackPressedListener) {
        if (backPressedListeners != null) {
            backPressedListeners!!.remove(backPressedListener)
        }
    }

    companion object {
        private const val initialValue = 0
    }
}
