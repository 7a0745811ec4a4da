package app.ui.callbacks

/** The sign-up and login screens' name for the app's activity base. */
typealias BaseActivity = app.activity.BaseActivity
