package app.emoji

import android.view.View
import android.widget.EditText
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener

/**
 * Builds the emoji popup of [editText], anchored at [rootView]'s window, with its shown and
 * dismissed listeners (emoji 0.8.0 builds popups only through EmojiPopup.Builder).
 */
fun EmojiPopup(
    rootView: View,
    editText: EditText,
    shownListener: OnEmojiPopupShownListener,
    dismissListener: OnEmojiPopupDismissListener
): EmojiPopup = EmojiPopup.Builder.fromRootView(rootView)
    .setOnEmojiPopupShownListener(shownListener)
    .setOnEmojiPopupDismissListener(dismissListener)
    .build(editText)
