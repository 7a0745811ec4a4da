package app.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of R.layout.activity_chat: the message list, the agent's online/typing line and the
 * five-star rating row shown once the conversation is resolved.
 */
class ChatBinding(
    val root: LinearLayout,
    val chatOnline: TextView,
    val chatRate1: ImageView,
    val chatRate2: ImageView,
    val chatRate3: ImageView,
    val chatRate4: ImageView,
    val chatRate5: ImageView,
    val chatRateLayout: LinearLayout,
    val chatRecycler: RecyclerView
)
