/*
 * A text marker bubble for the map whose width is capped at a fraction of the screen width.
 * setTappableMarker and setMarker both fill the text through bindText. They differ only in showing
 * the arrow pin and in installing or removing the click handler. bindText writes the body text,
 * appends an optional label, then swaps the loader for the body. setType restyles the background
 * and text color independently of the text. effectiveRect reports the bounds of the dataStandalone
 * child.
 */
package app.garlator

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.MarkerBubbleBinding
import app.imageloader.appendLabelWhenEllipsized
import app.imageloader.appendStyledStrings
import app.imageloader.hide
import app.imageloader.parseFirstNumber
import app.imageloader.show
import app.map.overlay.EffectiveRectProvider
import app.map.overlay2.Coordinate
import app.map.overlay2.Rect2
import com.cydaza.rider.R

class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    maxWidthPercentage: Float = 0.8f
) : FrameLayout(context, attrs, defStyleAttr), EffectiveRectProvider {
    /**
     * Fixed at construction, e.g. 1080 px * 0.8 = 864 px.
     */
    private val maxWidth = (resources.displayMetrics.widthPixels * maxWidthPercentage).toInt()
    private val binding = MarkerBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The arrow pin is shown only in this tappable form. Each call replaces any earlier click
     * handler.
     */
    fun setTappableMarker(text: String, description: String? = null, label: String? = null, onTapped: () -> Unit) {
        bindText(text, description, label)
        binding.markerArrowPin.show()
        binding.markerData.show()
        setOnClickListener { onTapped() }
    }

    fun setMarker(text: String, description: String? = null, label: String? = null) {
        bindText(text, description, label)
        binding.markerArrowPin.hide()
        binding.markerData.show()
        // Clears the handler a previous setTappableMarker call installed, so a reused view stops
        // invoking it.
        setOnClickListener(null)
    }

    fun bindText(text: String, description: String?, label: String?) {
        // With a description, the body becomes the description styled MarkerDescription followed
        // by text styled MarkerText. Without one, the body is the plain text.
        binding.markerBody.text = description?.let {
            SpannableStringBuilder().apply {
                appendStyledStrings(
                    listOf(it, text),
                    listOf(R.style.MarkerDescription, R.style.MarkerText), context
                )
            }
        } ?: text
        // An explicit label takes priority. Otherwise the first number parsed from text is used.
        // If neither exists, nothing is appended.
        label?.let { binding.markerBody.appendLabelWhenEllipsized(it) } ?: parseFirstNumber(text)?.let {
            binding.markerBody.appendLabelWhenEllipsized(it)
        }
        // The loader stays visible until the first bind, and every bind swaps it out for the body.
        binding.markerBody.show()
        binding.markerLoader.hide()
    }
    
    /**
     * The first corner is (left, bottom) and the second is (right, top), read live, so they are
     * zero before layout.
     */
    override val effectiveRect: Rect2 get() =
        Rect2(
            Coordinate(binding.dataStandalone.left, binding.dataStandalone.bottom),
            Coordinate(binding.dataStandalone.right, binding.dataStandalone.top)
        )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newSpec = widthMeasureSpec
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Only narrows the width and keeps the incoming mode, e.g. EXACTLY 1000 becomes EXACTLY
        // 864.
        if (maxWidth < size) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            newSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode)
        }
        super.onMeasure(newSpec, heightMeasureSpec)
    }

    /**
     * Resolves the color through ContextCompat so the current context's theme and configuration
     * apply.
     */
    fun setType(type: MarkerType) {
        binding.dataStandalone.setBackgroundResource(type.backGroundDrawable)
        binding.markerBody.setTextColor(ContextCompat.getColor(context, type.textColor))
    }
}
