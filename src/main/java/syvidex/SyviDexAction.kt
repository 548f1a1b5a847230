package syvidex

import app.mvi.UiAction
import safety4.SyviDexItem as SyviDexEntry

sealed class SyviDexAction: UiAction {
    /**
     * Carries the SyviDexEntry itself, not the mapped SyviDexItem.
     */
    data class NavigateToItem(val syviDexItem: SyviDexEntry,): SyviDexAction()
    data object GoBack: SyviDexAction()
}
