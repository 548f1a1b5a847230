/*
 * Defines the single navigation event, which closes the comment screen.
 */
package com.cydaza.rider.presentation.addcomment

import app.mvi.UiAction

sealed class AddCommentNavigationEvent : UiAction {
    data object CloseScreen : AddCommentNavigationEvent()
}
