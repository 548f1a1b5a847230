/*
 * Function object that reports true to onResult whenever invoked.
 */
package app.journey7

class InProgressPositiveCallback(private val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onResult(true)
    }
}
