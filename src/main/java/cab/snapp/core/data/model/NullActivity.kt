/*
 * Declares an Activity subclass that adds no members and overrides nothing.
 */
package cab.snapp.core.data.model

import android.app.Activity

class NullActivity : Activity()
