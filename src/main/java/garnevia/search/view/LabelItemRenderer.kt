/*
 * Base for the search list row renderers: it makes render, onViewReady and onInflated no-ops, so
 * subclasses override only what they need.
 */
package garnevia.search.view

import android.view.View
import app.ui.base.PositionedRenderer

abstract class LabelItemRenderer<T : GarneViaItem> : PositionedRenderer<T>() {
    override fun render() {}

    override fun onViewReady(rootView: View) {
        // Let's do nothing
    }

    override fun onInflated(rootView: View) {
        // Let's do nothing
    }
}
