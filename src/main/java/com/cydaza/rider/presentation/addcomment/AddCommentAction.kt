/*
 * Defines the action a comment screen saves, holding the entered message.
 */
package com.cydaza.rider.presentation.addcomment

import app.state2.Action2

sealed class AddCommentAction : Action2 {
    data class CommentAdded(
        val message: String
    ): AddCommentAction()
}
