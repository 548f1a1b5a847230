/*
 * Builds one horizontal row in code: an icon on the left, text that takes all remaining width, and
 * an info button on the right that stays hidden until it gets a click listener. setIcon and
 * loadAvatar both write to the same image view, so whichever is called last decides what shows.
 */
package carouselitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.utils.loadImage

/**
 * One carousel item: an icon or avatar beside its text, with an optional info button.
 */
class CarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val infoView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_info_details)
        visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        // Zero width with weight 1 makes the text fill the space between the icon and the info
        // button.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(infoView)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setIcon(@DrawableRes icon: Int) {
        iconView.setImageResource(icon)
    }

    fun loadAvatar(url: String) {
        iconView.loadImage(url)
    }

    /**
     * Giving a listener also shows the button, and nothing here hides it again.
     */
    fun setInfoClickListener(listener: () -> Unit) {
        infoView.visibility = VISIBLE
        infoView.setOnClickListener { listener() }
    }
}
