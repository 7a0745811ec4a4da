package o4

import app.prefs.PrefKeys
import app.ui.SafeDialog

/** DialogLayoutUtils.setLayout as an extension, as some boards call it. */
fun SafeDialog.setWindowLayout(width: Int, height: Int) = DialogLayoutUtils.setLayout(this, width, height)

/** PrefKeys.setBackgroundRes as an extension, as some boards call it. */
fun SafeDialog.setBackgroundRes(resId: Int) = PrefKeys.setBackgroundRes(this, resId)

/** PrefKeys.setBackgroundRes as an extension, as some boards call it. */
fun SafeDialog.setBackgroundResource(resId: Int) = PrefKeys.setBackgroundRes(this, resId)
