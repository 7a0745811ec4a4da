package app.layout

import android.widget.FrameLayout

/**
 * Binding of R.layout.activity_chatting, a bare FrameLayout that ChatActivity fills with the
 * record-bar layout. [frame] is the same view as [root]; [layoutKind] tells which FrameLayout
 * layout the binding was made for.
 */
class ChattingBinding(
    val root: FrameLayout,
    val frame: FrameLayout,
    val layoutKind: Int
)
