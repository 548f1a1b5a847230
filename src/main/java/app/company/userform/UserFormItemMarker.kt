package app.company.userform

import app.ui.base.StatefulView

/**
 * Adds no members and only fixes the StatefulView state type to UserItem.
 */
interface UserFormItemMarker : StatefulView<UserItem> {
}
