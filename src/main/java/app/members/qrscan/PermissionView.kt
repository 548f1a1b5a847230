/*
 * View contract for the permission screen's permanent denial dialog.
 */
package app.members.qrscan

import app.ui.base.StatefulView

interface PermissionView : StatefulView {
    fun showPermanentDenialDialog()
}
