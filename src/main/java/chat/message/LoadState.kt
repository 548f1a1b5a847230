/*
 * Three-state enum: loading, failed, or none for load progress.
 */
package chat.message

enum class LoadState {
    LOADING,
    FAILED,
    NONE
}
