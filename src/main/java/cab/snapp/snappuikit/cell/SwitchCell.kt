package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial

/** A cell of a title (android:text) and a switch at its end. */
class SwitchCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchMaterial(context, attrs) {
    fun setSwitchOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        setOnCheckedChangeListener(listener)
    }

    fun setSwitchState(checked: Boolean) {
        isChecked = checked
    }
}
