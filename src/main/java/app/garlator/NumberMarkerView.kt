/*
 * A numbered stop marker for the map whose width is capped at a fraction of the screen width.
 * setNumber picks one of five number icons and setLabel sets the title. effectiveRect reports the
 * bounds of the layout child.
 */
package app.garlator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.MarkerStopBinding
import app.map.overlay.EffectiveRectProvider
import app.map.overlay2.Coordinate
import app.map.overlay2.Rect2
import com.cydaza.rider.R

class NumberMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    maxWidthPercentage: Float = 0.8f
) : FrameLayout(context, attrs, defStyleAttr), EffectiveRectProvider {
    /**
     * Fixed at construction, e.g. 720 px * 0.8 = 576 px.
     */
    private val maxWidth = (resources.displayMetrics.widthPixels * maxWidthPercentage).toInt()
    private val binding = MarkerStopBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Values 1 to 4 get their own icons. Every other value, including 0, negatives and anything
     * above 5, falls to the five icon, so setNumber(7) shows five.
     */
    fun setNumber(number: Int) = when (number) {
        1 -> binding.numberIcon.setImageResource(R.drawable.ic_number_one)
        2 -> binding.numberIcon.setImageResource(R.drawable.ic_number_two)
        3 -> binding.numberIcon.setImageResource(R.drawable.ic_number_three)
        4 -> binding.numberIcon.setImageResource(R.drawable.ic_number_four)
        else -> binding.numberIcon.setImageResource(R.drawable.ic_number_five)
    }

    fun setLabel(text: String) {
        binding.titleView.text = text
    }

    /**
     * The first corner is (left, bottom) and the second is (right, top), read live, so they are
     * zero before layout.
     */
    override val effectiveRect: Rect2 get() =
        Rect2(
            Coordinate(binding.layout.left, binding.layout.bottom),
            Coordinate(binding.layout.right, binding.layout.top)
        )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newSpec = widthMeasureSpec
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Only narrows the width and keeps the incoming mode, e.g. AT_MOST 800 becomes AT_MOST
        // 576.
        if (maxWidth < size) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            newSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode)
        }
        super.onMeasure(newSpec, heightMeasureSpec)
    }
}
