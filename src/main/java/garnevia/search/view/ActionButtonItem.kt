/*
 * Renders the loading item as a tappable row by inflating the error layout and forwarding any tap
 * to the callback given at construction.
 */
package garnevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ZensaRoErrorBinding

class ActionButtonItem(private val onActionButtonClick: () -> Unit) : LabelItemRenderer<GarneViaItem.LoadingItem>() {
    override fun onViewReady(rootView: View) {
        super.onViewReady(rootView)
        // The listener sits on the root view, so a tap anywhere in the row fires the callback.
        rootView.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        onActionButtonClick.invoke()
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return ZensaRoErrorBinding.inflate(inflater, parent, false).root
    }
}
