/*
 * Hosts a full-screen Compose stories viewer and turns each way of leaving it into a report on the
 * view model followed by navigation. Closing with back, with the X, or through a call-to-action
 * link all go through openDeepLink. That method tries the app's deep-link dispatcher first, then
 * any external activity that can view the link, and otherwise returns to the main app or finishes.
 * onCreate must inject its fields before the view model is first read, then builds the screen,
 * reports how the story was opened and darkens the status bar.
 */
package app.rider.superapp.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.deeplink.LocaleUtils
import deeplink.SuperAppDeeplinkStrategy
import di.StoryComponentProvider
import kotlinx.coroutines.launch
import locale.LocaleManager
import navigation.AppNavigator
import resources.R
import snackbar.SnackbarAction
import snackbar.SnappSnackbarHost
import snackbar.showSnappSnackBar
import stories.StoriesScreen
import story.StoryViewModel
import theme.AppTheme
import viewmodel.ViewModelFactory
import javax.inject.Inject

class StoryActivity : ComponentActivity() {

  companion object

  @Inject
  lateinit var localeManager: LocaleManager

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var tallanoNavigator: AppNavigator

  @Inject
  lateinit var superAppDeeplinkStrategy: SuperAppDeeplinkStrategy

  /**
   * The factoryProducer lambda reads the lateinit viewModelFactory when viewModel is first
   * accessed, so any access before inject in onCreate throws UninitializedPropertyAccessException.
   */
  private val viewModel: StoryViewModel by viewModels(factoryProducer = { viewModelFactory })

  override fun attachBaseContext(newBase: Context) {
    // Runs before onCreate's injection, so the chosen locale is read from its settings directly.
    super.attachBaseContext(LocaleUtils.changeLocaleInContext(newBase))
  }

  /**
   * Created enabled, so it takes over every back press while the activity is at least started.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      viewModel.reportCloseStoryWithBackPressed()
      openDeepLink(null)
    }
  }

  // True when the screen width scaled to a 9:16 story is taller than the screen.
  private fun isHeightOfRatioExceedFromScreen(): Boolean {
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    // Example: a 1080-pixel-wide screen gives 1080 / 0.5625 = 1920, so a 1800-pixel-tall screen
    // returns true and a 2400-pixel-tall one returns false.
    return displayMetrics.widthPixels / 0.5625f > displayMetrics.heightPixels
  }

  @SuppressLint("UseKtx")
  private fun openDeepLink(deepLink: String?): Boolean {
    var isHandled = false
    var deepLinkSuccess = false
    if (!deepLink.isNullOrEmpty()) {
      deepLinkSuccess = superAppDeeplinkStrategy.dispatchDeepLink(this, deepLink)
      if (!deepLinkSuccess) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        if (intent.resolveActivity(packageManager) != null) {
          isHandled = true
          startActivity(intent)
        }
      }
    }
    // When the dispatcher took the link, or nothing took it, the activity finishes, or opens the
    // main app if this is the task root. When an external activity took the link, neither branch
    // runs, so this activity stays in the task under it.
    if (isTaskRoot && !deepLinkSuccess && !isHandled) {
      startActivity(tallanoNavigator.getSuperAppIntent(""))
    } else if (!isHandled) {
      finish()
    }

    // From API 34 the close animation is registered once in onCreate; older versions must set it
    // here, after finish or startActivity.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overridePendingTransition(R.anim.empty_anim, R.anim.slide_out_down)
    }
    return deepLink.isNullOrEmpty() || deepLinkSuccess || isHandled
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(
        Activity.OVERRIDE_TRANSITION_OPEN,
        R.anim.slide_in_up,
        R.anim.empty_anim
      )
      overrideActivityTransition(
        Activity.OVERRIDE_TRANSITION_CLOSE,
        R.anim.empty_anim,
        R.anim.slide_out_down
      )
    }
    // Must come before the first viewModel access on the next line, because the lazy view model
    // needs the injected factory.
    StoryComponentProvider.getStoryComponent(this)
      .inject(this)

    val isSystemAnimationDisabled = viewModel.isSystemAnimationDisabled()
    val animationDurationScale = viewModel.animatorDurationScale()

    setContent {
      AppTheme {
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val snackbarAlpha = remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
          // The screen content and the snackbar host share one Box, so the snackbar draws over the
          // stories at the top center.
          StoriesScreen(
            isSystemAnimationDisabled = isSystemAnimationDisabled,
            storyModel = viewModel,
            isHeightOfRatioExceedFromScreen = isHeightOfRatioExceedFromScreen(),
            animatorDurationScale = animationDurationScale,
            ratio = 0.5625f,
            onClose = {
              viewModel.reportCloseStoryWithX()
              openDeepLink(null)
            },
            onCloseButtonWithDeeplinkClick = {
              viewModel.reportCloseStoryWithStoryButton()
            },
            onLoadNextGroup = { viewModel.getStoryData() },
            onFinish = { finish() },
            onError = {
              scope.launch {
                // Runs in the composition's coroutine scope because showing a snackbar suspends
                // until it is dismissed or times out.
                snackbarHostState.showSnappSnackBar(
                  message = getString(R.string.server_error_description),
                  duration = SnackbarDuration.Short,
                  dismissAction = SnackbarAction.SnackbarDismissAction
                )
              }
            },
            onVisible = {
              snackbarAlpha.value = it
            },
            onRedirect = { deepLink, _ ->
              viewModel.reportCloseStoryThroughCta(deepLink)
              openDeepLink(deepLink)
            }
          )
          SnappSnackbarHost(
            modifier = Modifier
              .alpha(if (snackbarAlpha.value) 0f else 1f)
              .align(Alignment.TopCenter),
            snackbarHostState = snackbarHostState
          )
        }
      }
    }
    // A launch with no extras or no such key passes null.
    viewModel.reportStoryOpenType(intent?.extras?.getString(viewModel.getOpenStoryActivityDeepLinkKey()))
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    window.statusBarColor = Color.BLACK
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // A value of 0 under the light-status-bar mask clears that flag, so the icons turn light to
      // contrast with the black bar.
      window.insetsController?.setSystemBarsAppearance(
        0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
      )
    } else {
      // Setting the visibility to SYSTEM_UI_FLAG_VISIBLE, which is 0, also clears the
      // light-status-bar flag on older versions.
      @Suppress("deprecation")
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
  }

  override fun onPause() {
    // Called on every pause, before the superclass call, so it also runs when any of the exit
    // paths above leave the activity.
    viewModel.seenStoriesRemote()
    super.onPause()
  }
}
