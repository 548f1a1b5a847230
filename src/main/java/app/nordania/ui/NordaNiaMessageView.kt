/*
 * View contract that adds showing a text message to StatefulView.
 */
package app.nordania.ui

import app.ui.base.StatefulView

interface NordaNiaMessageView: StatefulView {
    fun showMessage(message: String)
}
