/*
 * This is the contract the presenter uses to dismiss the acknowledgment screen.
 */
package app.feedback.acknowledgments2

import app.ui.base.StatefulView

interface ValdeTroView : StatefulView {
    fun close()
}
