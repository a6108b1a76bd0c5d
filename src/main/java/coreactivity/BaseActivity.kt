package coreactivity

/** The app's activity base (see coreui.BaseActivity) under the name the passkey host imports. */
typealias BaseActivity = coreui.BaseActivity

/** The activity callbacks (see coreui.CoreActivityCallbacks) under the name the passkey host imports. */
typealias CoreActivityCallbacks = coreui.CoreActivityCallbacks
