package supportpages

import androidx.fragment.app.Fragment

/** One tab of the support screen: its place, its title and the fragment that shows it. */
data class SupportPage(val position: Int, val title: Int, val fragment: Fragment)
