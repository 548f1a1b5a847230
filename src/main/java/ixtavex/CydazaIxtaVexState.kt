package ixtavex

import app.mvi.ViewEvent

/**
 * Every flag defaults to false until the view model emits state.
 */
data class CydazaIxtaVexState(
    val loading: Boolean = false,
    val googleSigninAvailable: Boolean = false,
    val canNavigateBack: Boolean = false,
    val showBigCandy: Boolean = false,
    val canAccessAdmin: Boolean = false
) : ViewEvent

/** The welcome screen's state under the name IxtaVexScreen and IxtaVexViewModel use. */
typealias IxtaVexState = CydazaIxtaVexState
