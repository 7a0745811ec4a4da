package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Starts coroutine work away from the screen's lifecycle, in a scope of its own on the given
 * context; ChatActivity runs its Room work on Dispatchers.IO this way, since Room refuses the
 * main thread.
 */
object Launcher {
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context).launch(block = block)
}
