/*
 * Extension helpers that read device and app details from Android system services and Build, copy
 * to and read from the clipboard, and color the status bar. Most readers wrap their service call
 * so that a failure yields null or an empty string instead of an exception. Status bar coloring
 * runs through getContrastColor to choose the icon tone, then applies setStatusBarTheme and the
 * window color.
 */
@file:JvmName("AndroidUtilsKt")

package app.ui.animation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

fun Context.getVersionNameFromPackageManager(): String? {
	return getVersionNameFromPackageManager(null)
}

/**
 * Only NameNotFoundException is caught. In that case onError receives it and the result is null,
 * while any other exception reaches the caller.
 */
fun Context.getVersionNameFromPackageManager(onError: ((Exception) -> Unit)?): String? {
	return try {
		packageManager.getPackageInfo(packageName, 0).versionName
	} catch (e: PackageManager.NameNotFoundException) {
		onError?.invoke(e)
		null
	}
}

fun Context.copyToClipboard(text: String) {
	(getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText("ExampleApp", text))
}

inline val TelephonyManager.carrierName: String?
	get() {
		return this.networkOperatorName
	}

/**
 * Any exception while reading the Wi-Fi connection info gives an empty string.
 */
inline val WifiManager.deviceMACAddress: String
	get() {
		return try {
			this.connectionInfo.macAddress
		} catch (ignored: Exception) {
			""
		}
	}

@get:SuppressLint("WrongConstant")
inline val Application.deviceMACAddress: String
	get() {
		return try {
			(getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
		} catch (ignored: Exception) {
			""
		}
	}

@get:SuppressLint("HardwareIds")
inline val Application.secureDeviceIdString: String
	get() {
		return try {
			Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
		} catch (ignored: Exception) {
			""
		}
	}

@get:SuppressLint("WrongConstant")
inline val Application.carrierName: String?
	get() {
		return (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
	}

/**
 * True when at least one display is in a state other than STATE_OFF. With no displays it is false.
 */
inline val DisplayManager.isScreenOn: Boolean
	get() {
		return this.displays.any { it.state != Display.STATE_OFF }
	}

val android.content.Context.clipboardText: String?
	get() {
		var pasteData: String? = null
		val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
		val clipData = clipboard.primaryClip
		// Uses the last clip item. When there is no clip the index is 0, but the getItemAt call
		// below is skipped, so null comes back.
		val index = if (clipData == null) 0 else clipData.itemCount - 1
		clipboard.primaryClip?.getItemAt(index)?.let {
			// coerceToText turns non-text items, such as URIs, into text through this context.
			pasteData = it.coerceToText(this)?.toString()
		}
		return pasteData
	}

val TelephonyManager.imei: String?
	get() {
		return this.deviceId
	}

val hasJellyBean: Boolean
	get() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
	}

val hasLollipop: Boolean
	get() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
	}

val PowerManager.isScreenOn: Boolean
	get() {
		@Suppress("DEPRECATION")
		return this.isScreenOn()
	}

fun getContrastColor(@ColorInt color: Int): Int {
	val r = Color.red(color)
	val g = Color.green(color)
	val b = Color.blue(color)
	// Weighted sum of the channels. Pure red (255, 0, 0) gives 76.2, so white is returned. Gray
	// (200, 200, 200) gives 200, which is above 186, so black is returned.
	val brightness = (0.114 * b + 0.587 * g + 0.299 * r)
	return if (brightness > 186) {
		Color.BLACK
	} else {
		Color.WHITE
	}
}

val deviceName: String
	get() {
		val manufacturer = Build.MANUFACTURER
		val model = Build.MODEL
		// A model that already starts with the maker, such as maker "Maker" and model "Maker M1",
		// is used alone. Otherwise the maker, a space and the model are joined.
		return if (model.startsWith(manufacturer))
			model.capitalize()
		else
			manufacturer.capitalize() + " " + model
	}

val screenHeight: Int
	get() {
		return Resources.getSystem().displayMetrics?.heightPixels ?: 0
	}

// width is converted to dp, height stays in pixels
val screenSizeInDp: FloatArray
	get() {
		val displayMetrics = Resources.getSystem().displayMetrics
		val widthPixels = displayMetrics.widthPixels
		val heightPixels = displayMetrics.heightPixels
		// densityDpi over 160 is the dp scale, so 1080 px at 480 dpi becomes 1080 / 3 = 360 dp.
		return floatArrayOf(widthPixels / (displayMetrics.densityDpi / 160f), heightPixels.toFloat())
	}

fun View.getPackageName(): String? {
	return this.context.packageName
}

fun View.getStatusBarHeight(): Int {
	var result = 0
	val resourceId = this.resources?.getIdentifier("status_bar_height", "dimen", "android")
	// Stays 0 when resources are null.
	resourceId?.let { this.resources?.getDimensionPixelSize(it) }?.let { result = it }
	return result
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
	val currentVersion = Build.VERSION.SDK_INT
	window?.let {
		// A white contrast color means a dark background. isLight is then true and the
		// light-status-bar flag is cleared, giving light icons.
		setStatusBarTheme(getContrastColor(color) == Color.WHITE)
		// Below Android M, setStatusBarTheme does nothing, so a white bar would keep white icons.
		// Only in that case is the fixed gray used instead.
		val defaultBar = if (currentVersion >= Build.VERSION_CODES.M || color != Color.WHITE) {
			color
		} else {
			Color.parseColor("#575757")// for android <6
		}
		// The window must draw system bar backgrounds for statusBarColor to take effect.
		it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		it.statusBarColor = defaultBar
	}
}

fun Activity.setStatusBarColorRes(@ColorRes res: Int){
	setStatusBarColor(getContextCompatColor(res))
}

fun Activity.setStatusBarTheme(isLight: Boolean){
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        this.window.let {
            val decor: View = it.decorView
            if(isLight){
                // Clearing the flag gives light icons. Setting it in the other branch gives dark
                // icons for light bars.
                decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }else{
                decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}

val androidVersion: String
	get() = Build.VERSION.RELEASE
