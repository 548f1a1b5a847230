/*
 * Wraps a lambda that takes a finish callback as an Action2.
 */
package app.action2

data class SingleAction(val action: (onFinish: () -> Unit) -> Unit) : Action2 {

    override fun run(onFinish: () -> Unit) {
        action.invoke(onFinish)
    }
}
