/*
 * Lists the three states of a load: succeeded, in progress, or failed.
 */
package app.zendesk.injection

enum class LoadState {
    SUCCESS,
    LOADING,
    FAILED
}
