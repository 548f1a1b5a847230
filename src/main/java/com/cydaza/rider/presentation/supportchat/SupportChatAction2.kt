/*
 * Models the support chat screen's actions as a closed set: reload the last session, or load given
 * metadata.
 */
package com.cydaza.rider.presentation.supportchat

import viewstate.ViewState

sealed class SupportChatAction2 : ViewState {
    data object LoadLastSession : SupportChatAction2()

    data class LoadMetadata(val metadata: SupportChatMetadata) : SupportChatAction2()
}
