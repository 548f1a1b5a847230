/*
 * Defines the one UI action, Close, which the view model emits to the activity.
 */
package com.cydaza.rider.presentation.supportchat

import app.mvi.UiAction

sealed class SupportChatAction : UiAction {
    data object Close : SupportChatAction()
}
