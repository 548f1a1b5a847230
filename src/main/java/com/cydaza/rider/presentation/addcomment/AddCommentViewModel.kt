/*
 * Tracks the comment text being edited. When the screen is left by back or done, it saves any text
 * that passes isNotNullOrBlank under the AddCommentContract key, then asks for the screen to
 * close.
 */
package com.cydaza.rider.presentation.addcomment

import app.addcomment.AddCommentContract
import app.addcomment.AddCommentState
import app.mvi.BaseViewModel2
import app.state2.StateWriter
import app.util.isNotNullOrBlank

class AddCommentViewModel(private val resultStateSaver: StateWriter) : BaseViewModel2<AddCommentState, AddCommentNavigationEvent>(
    initialState = AddCommentState()
) {

    fun onBackClicked() =
        submitComment()

    fun onDoneClicked() =
        submitComment()

    fun submitComment() {
        if (state.comment.isNotNullOrBlank()) {
            resultStateSaver.putState(AddCommentContract::class, AddCommentAction.CommentAdded(state.comment ?: ""))
        }
        // The close event is emitted even when nothing was saved, so leaving with an empty comment
        // just exits.
        emitEvent(AddCommentNavigationEvent.CloseScreen)
    }
    fun onCommentChanged(comment: String) {
        updateState { currentState -> currentState.copy(comment = comment) }
    }

    fun preloadComment(preLoadComment: String?) {
        // Unlike onCommentChanged, this accepts null, so a missing earlier comment leaves the
        // state's comment null.
        updateState { currentState -> currentState.copy(comment = preLoadComment) }
    }

}
