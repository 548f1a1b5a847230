/*
 * Function object that reports false to onResult whenever invoked.
 */
package app.journey7

class InProgressNegativeCallback(private val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onResult(false)
    }
}
