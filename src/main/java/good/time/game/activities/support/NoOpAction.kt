/*
 * A dialog action that does nothing, used when no follow-up step is needed.
 */
package good.time.game.activities.support

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
