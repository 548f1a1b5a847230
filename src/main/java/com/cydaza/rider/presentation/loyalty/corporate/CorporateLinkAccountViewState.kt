/*
 * Holds everything the corporate link screen renders, as one immutable value that the view model
 * replaces or copies. contentType picks loading, error or data content, and linkingStatus tracks
 * only the link request.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import app.mvi.ViewEvent as ViewState

/**
 * Defaults describe a screen that is still loading, with editing allowed and the link button
 * disabled.
 */
data class CorporateLinkAccountViewState(
    val contentType: ContentType = ContentType.LOADING,
    val email: String? = null,
    val enableEdit: Boolean = true,
    val linkedAccount: Boolean = false,
    val pendingVerification: Boolean = false,
    val unlinkedAccount: Boolean = false,
    val enableLinkButton: Boolean = false,
    val isUnlinkingAccount: Boolean = false,
    val showUnlinkConfirmation: Boolean = false,
    val linkingStatus: LinkingStatus = LinkingStatus.NONE
) : ViewState {

    /**
     * DATA is set only by the mapper.
     */
    enum class ContentType {
        LOADING,
        ERROR,
        DATA
    }

    /**
     * NONE is the resting value after any full state replacement.
     */
    enum class LinkingStatus {
        NONE,
        ERROR,
        LOADING
    }

}
