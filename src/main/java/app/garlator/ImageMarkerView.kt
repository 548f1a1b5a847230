/*
 * A map-marker view that inflates an image-and-caption layout into itself and caps its measured
 * width at a fraction of the screen width. setImage either shows a bitmap or collapses the whole
 * image group. setCaption fills the name text. effectiveRect reports the current bounds of the
 * markerDataStandalone child, as measured against its parent.
 */
package app.garlator

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MarkerImagePickupBinding
import app.map.overlay.EffectiveRectProvider
import app.map.overlay2.Coordinate
import app.map.overlay2.Rect2

class ImageMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    maxWidthPercentage: Float = 0.8f
) : FrameLayout(context, attrs, defStyleAttr), EffectiveRectProvider {
    /**
     * Computed once at construction from the display width and truncated by toInt, e.g. 1080 px *
     * 0.8 = 864 px.
     */
    private val maxWidth = (resources.displayMetrics.widthPixels * maxWidthPercentage).toInt()
    /**
     * Passing attachToParent = true makes the inflated layout a child of this FrameLayout.
     */
    private val binding = MarkerImagePickupBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImage(bitmap: Bitmap?) {
        // A null bitmap leaves whatever image originImage already held and only hides the group.
        bitmap?.let { binding.originImage.setImageBitmap(it) }
        binding.apply {
            imagesGroup.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        }
    }

    fun setCaption(text: String) {
        binding.name.text = text
    }

    /**
     * The first corner is (left, bottom) and the second is (right, top). The values are read on
     * each access, so they are all zero before the first layout pass.
     */
    override val effectiveRect: Rect2 get() =
        Rect2(
            Coordinate(binding.markerDataStandalone.left, binding.markerDataStandalone.bottom),
            Coordinate(binding.markerDataStandalone.right, binding.markerDataStandalone.top)
        )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newSpec = widthMeasureSpec
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // The cap only ever narrows the width and keeps the parent's mode. For example, AT_MOST
        // 1000 with maxWidth 864 becomes AT_MOST 864.
        if (maxWidth < size) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            newSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode)
        }
        super.onMeasure(newSpec, heightMeasureSpec)
    }
}
