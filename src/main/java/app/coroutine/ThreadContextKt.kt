/*
 * Saves and restores the per-thread values of each ThreadContextElement in a coroutine context.
 * updateThreadContext counts those elements. It then either updates a lone element directly or
 * folds ElementUpdater to update each one and record its old value in a ThreadState. The returned
 * state must go back to restoreState with the same context to undo the updates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * Identity-compared marker for a context with no thread context elements, which lets restoreState
 * return at once.
 */
private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal val COUNT_ACCUMULATOR: (Any?, Element) -> Any? = CountAccumulator

private val ELEMENT_FINDER: (Any?, Element) -> Any? = ElementFinder

private val ELEMENT_UPDATER: (ThreadState, Element) -> ThreadState = ElementUpdater

/**
 * Restores the thread context elements to the state returned by [updateThreadContext].
 */
fun restoreState(context: CoroutineContext,oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restores in reverse update order, so the element updated last is undone first.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // A lone element was updated directly, so the code finds it again as the first
        // ThreadContextElement in fold order and hands back the value that element returned.
        val element = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

/**
 * Updates state associated with the current thread.
 */
fun updateThreadContext(context: CoroutineContext,oldState: Any?): Any? {
    var state = oldState
    // A non-null oldState is reused as a precomputed count or element, which skips this fold.
    if (state == null) state = context.fold(0, COUNT_ACCUMULATOR)
    if (state == 0) return NO_THREAD_ELEMENTS
    return when (state) {
        is Int -> context.fold(ThreadState(context, state), ELEMENT_UPDATER)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal object CountAccumulator : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(wrapped: Any?,element: CoroutineContext.Element): Any? {
        return when (element) {
            is ThreadContextElement<*> -> (wrapped as? Int ?: 1).let {
                if (it == 0) element else it + 1
            }
            else -> wrapped
        }
    }
}

private object ElementFinder : (Any?, Element) -> Any? {
    override fun invoke(wrapped: Any?, element: Element): Any? {
        return when {
            wrapped != null -> wrapped
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }
}

private object ElementUpdater : (ThreadState, Element) -> ThreadState {
    override fun invoke(wrapped: ThreadState, element: Element): ThreadState {
        return when (element) {
            is ThreadContextElement<*> -> wrapped.apply {
                val oldValue = element.updateThreadContext(wrapped.context)
                // The old value and its element share one index before index advances, keeping
                // them paired for restoreState.
                values[wrapped.index] = oldValue
                elements[wrapped.index++] = element as ThreadContextElement<Any?>
            }
            else -> wrapped
        }
    }
}
