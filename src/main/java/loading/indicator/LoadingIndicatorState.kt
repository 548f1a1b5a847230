/*
 * Immutable state that says whether the loading indicator is shown and which color it uses.
 */
package loading.indicator

data class LoadingIndicatorState(
    val showLoadingIndicator: Boolean = false,
    val indicatorColor: Int = 0
)
