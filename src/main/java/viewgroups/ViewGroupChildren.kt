package viewgroups

import android.view.View
import android.view.ViewGroup

/** The group's child views, in order. */
val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }
