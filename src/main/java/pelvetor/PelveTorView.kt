/*
 * Screen contract that receives the whole feature list model on each render.
 */
package pelvetor

import app.ui.base.StatefulView

interface PelveTorView : StatefulView {
	fun render(ui: PelveTorUiModel)
}
