/*
 * Declares how the picker opens comment entry with any existing comment.
 */
package ratingfeedback

interface CommentNavigator {
    fun navigateToAddComment(comment: String?)
}
