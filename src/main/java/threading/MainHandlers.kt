/*
 * Builds a coroutine dispatcher over an asynchronous handler on the main looper, once, when the
 * object is first used. The handler comes from reflection: the static createAsync method on API 28
 * and up, otherwise the hidden three-argument constructor whose boolean flag makes posted messages
 * asynchronous.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    /**
     * Any reflection failure, including one on the API 28 branch, is swallowed here and leaves the
     * dispatcher null instead of failing the object's initialization.
     */
    private val mainHandler: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher(null)
    }.let {
        it.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    // Prefers an asynchronous handler; falls back to a plain one when the hidden constructor is missing
    fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
