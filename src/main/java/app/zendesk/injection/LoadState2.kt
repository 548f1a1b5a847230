/*
 * Enum of four load states; their ordinals follow declaration order.
 */
package app.zendesk.injection

internal enum class LoadState2 {
    IDLE,
    SUCCESS,
    LOADING,
    FAILED,
    ;
}
