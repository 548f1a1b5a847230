/*
 * Defines a step that runs asynchronously and reports completion through onFinish.
 */
package app.action2

interface Action2 {

    fun run(onFinish: () -> Unit)
}
