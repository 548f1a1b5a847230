/*
 * Chains its actions so each starts when the previous one finishes, and calls onFinish after the
 * last.
 */
package app.action2

class ActionSequence(private vararg val actions: SingleAction) : Action2 {

    override fun run(onFinish: () -> Unit) {
        var action = onFinish
        // The chain is built backwards: each wrapper runs one action and passes the next wrapper
        // as its callback.
        actions.reversed().forEach {
            val tempAction = action
            action = { it.run(tempAction) }
        }
        action.invoke()
    }
}
