package testsupport

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps [bar], whose address search opens with its city shown. */
fun openSearch(activity: Activity, bar: View) {
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, 5f, 5f, 0))
    awaitMainLooper { activity.findViewById<TextView>(R.id.view_search_city_selector)?.text.toString() == "Tehran" }
}

/** Taps [bar], whose address search opens; there types [text] and picks the one place the stand-in finds. */
fun pickFromSearch(activity: Activity, bar: View, text: String) {
    openSearch(activity, bar)
    activity.findViewById<EditText>(R.id.view_search_geocode_et).setText(text)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    val results = activity.findViewById<RecyclerView>(R.id.view_search_recycler)
    awaitMainLooper { results.adapter!!.itemCount == 1 && results.childCount == 1 }
    results.getChildAt(0).performClick()
}
