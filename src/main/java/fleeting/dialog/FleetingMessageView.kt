/*
 * Lets the presenter close the fleeting message without knowing the view's concrete type.
 */
package fleeting.dialog

import app.ui.base.StatefulView

interface FleetingMessageView : StatefulView {

    fun close()
}
