/*
 * Sealed set of permissions actions, whose only member is Empty.
 */
package app.permissions

import app.state2.Action2

internal sealed class PermissionsAction : Action2 {
    object Empty : PermissionsAction()
}
