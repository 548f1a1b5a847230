package app.company.userform

import app.ui.base.StatefulView

/**
 * Adds no members; it keys the UserItem view state of the user form.
 */
interface UserFormItemMarker : StatefulView {
}
