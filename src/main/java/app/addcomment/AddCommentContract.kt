/*
 * Marks the add-comment view as a StatefulView, with no members of its own.
 */
package app.addcomment

import app.ui.base.StatefulView

interface AddCommentContract : StatefulView
