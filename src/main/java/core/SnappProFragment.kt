package core

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

/** A Pro screen's fragment: it inflates its layout under the Pro theme. */
interface SnappProFragment {
    /** The inflater of [inflater], over the activity themed for Pro; [inflater] itself without an activity. */
    fun getTallanoProInflater(activity: Activity?, inflater: LayoutInflater): LayoutInflater {
        if (activity == null) return inflater
        return inflater.cloneInContext(ContextThemeWrapper(activity, resources.R.style.TallanoProTheme))
    }
}
