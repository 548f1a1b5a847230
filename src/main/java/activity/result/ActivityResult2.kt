/*
 * Sealed result type carrying a request code, with success and failure variants that each also
 * carry a string-keyed data map.
 */
package activity.result

sealed class ActivityResult2(
    open val requestCode: Int
) {

    data class SuccessWithData(
        override val requestCode: Int,
        val data: Map<String, Any>
    ) : ActivityResult2(requestCode)

    data class FailureWithData(
        override val requestCode: Int,
        val data: Map<String, Any>
    ) : ActivityResult2(requestCode)

}
