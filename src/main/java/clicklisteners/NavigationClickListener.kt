package clicklisteners

import android.view.View
import androidx.navigation.Navigation

/** The toolbar's back arrow: one step back in the navigation that holds [view]. */
class NavigationClickListener(private val view: View, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Navigation.findNavController(view).navigateUp()
    }
}
