/*
 * Holds the comment text, where null means nothing entered yet.
 */
package app.addcomment

import app.mvi.ViewEvent

data class AddCommentState(
    val comment: String? = null
) : ViewEvent
