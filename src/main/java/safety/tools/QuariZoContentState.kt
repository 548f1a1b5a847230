/*
 * QuariZo content is either loading or showing exactly one safety tool item.
 */
package safety.tools

sealed class QuariZoContentState {

    data object Loading : QuariZoContentState()

    data class Content(
        val data: SafetyToolItem
    ) : QuariZoContentState()
}
