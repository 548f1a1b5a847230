/*
 * Builds a transparent image button that calls CloseButtonInterface.onClose when tapped and sits
 * near the top-left corner of a layout. addToView has to run first: it picks the drawable, decodes
 * it, scales it to a 40 dp square, creates the button and adds it to the given view.
 * positionButton later shifts that button by half the difference between a corrected size and the
 * screen size, and does nothing until the button exists.
 */
package closebutton

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.display.DisplayUtils.dpToPx
import resources.R

class CloseButton @JvmOverloads constructor(private val closeButtonInterface: CloseButtonInterface, private val closeButtonImage: String = "", private val hasCloseButtonImage: Boolean = false) {

    /**
     * Null until addToView creates the button, so positionButton skips any call made before that.
     */
    private var closeButton: ImageButton? = null

    fun addToView(context: Context, mainView: View) {
        val buttonSize: Int = dpToPx(context, CLOSE_BUTTON_SIZE_DP)
        val defaultImageId: Int = R.drawable.ic_toolbar_close
        val bitmapSrc: Bitmap = BitmapFactory.decodeResource(
            context.resources, when {
                // getIdentifier returns 0 for an unknown name, so a missing drawable falls back to
                // the default icon.
                hasCloseButtonImage -> context.resources.getIdentifier(closeButtonImage, DrawableResourceType, context.packageName).takeIf { it != 0 } ?: defaultImageId
                else -> defaultImageId
            }
        )

        val resizedBitmap: Bitmap = resizeBitmap(bitmap = bitmapSrc, buttonSize = buttonSize)

        createButton(context, buttonSize, resizedBitmap)

        (mainView as RelativeLayout).addView(closeButton)
    }

    /**
     * Scales each axis on its own, so any source ends up exactly buttonSize square and non-square
     * art is stretched; e.g. a 60x80 bitmap with a 120 px button uses scales 2.0 and 1.5.
     */
    private fun resizeBitmap(bitmap: Bitmap, buttonSize: Int): Bitmap {
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val scaleWidth: Float = buttonSize.toFloat() / width
        val scaleHeight: Float = buttonSize.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)
        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    private fun createButton(context: Context, buttonSize: Int, resizedBitmap: Bitmap) {
        closeButton = ImageButton(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize)
            // The starting inset is 20% of the button size, e.g. 24 px for a 120 px button.
            x = buttonSize * CLOSE_BUTTON_PADDING_PERCENT
            y = buttonSize * CLOSE_BUTTON_PADDING_PERCENT
            this.setBackgroundColor(Color.TRANSPARENT)
            this.setImageBitmap(resizedBitmap)
            this.setOnClickListener { closeButtonInterface.onClose() }
        }
    }

    /**
     * Example: corrected 1200x2000, screen 1080x1920 and a 120 px button give offsets 60 and 40,
     * so x = 84 and y = 64; a smaller corrected size gives negative offsets.
     */
    fun positionButton(context: Context, correctedSize: Point, screenSize: Point) {
        closeButton?.let { button: ImageButton ->
            val buttonSize: Int = dpToPx(context, CLOSE_BUTTON_SIZE_DP)
            val closeButtonPadding = buttonSize * CLOSE_BUTTON_PADDING_PERCENT
            val leftOffset = (correctedSize.x - screenSize.x) / 2f
            val topOffset = (correctedSize.y - screenSize.y) / 2f
            button.x = closeButtonPadding + leftOffset
            button.y = closeButtonPadding + topOffset
        }
    }

    interface CloseButtonInterface {
        fun onClose()
    }

    companion object {
        private const val DrawableResourceType = "drawable"
        private const val CLOSE_BUTTON_SIZE_DP = 40f
        private const val CLOSE_BUTTON_PADDING_PERCENT = 0.2f
    }
}
