package popupdisplay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.PositionedRenderer
import com.cydaza.rider.R

/**
 * One text of the popup display dialog, numbered from 1. A single text is shown without its number.
 */
class PopupDisplayItem : PositionedRenderer<String>() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.verification_popupdisplay_item_view, parent, false)

    override fun render() {
        val number = view.findViewById<TextView>(R.id.index)!!
        number.text = (index + 1).toString()
        number.visibility = if (count != 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.message)!!.text = content
    }
}
