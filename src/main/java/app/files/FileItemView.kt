/*
 * Displays one file row with its name, formatted size and tinted icon, driven by a FileRendering
 * that callers change through render. The init block styles, inflates and pads the row, finds its
 * child views, then renders once with an unchanged rendering so the default state is bound right
 * away. Later render calls rebuild the views only when the FileState differs.
 */
package app.files

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import animation.debouncedClickListener
import uikit.AvatarDefaults
import uikit.LayoutIds
import uikit.Renderable
import uikit.StyleResources
import uikit.ViewIds
import kotlin.jvm.JvmOverloads

class FileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttrs, defStyleRes), Renderable<FileRendering> {

    private val iconView: ImageView
    private val nameView: TextView
    private val sizeView: TextView

    /**
     * Starts from an empty FileRendering, so the row shows FileState defaults until the first real
     * update.
     */
    private var rendering: FileRendering = FileRendering()
    /**
     * Stays false until the first render, so the identity render in init still binds even though
     * the state does not change.
     */
    private var isBound = false

    init {
        // Applied before inflating so the inflated children pick up the file-view style; passing
        // false keeps theme values that are already set.
        context.theme.applyStyle(StyleResources.FILE_VIEW_STYLE, false)
        View.inflate(context, LayoutIds.FILE_VIEW_LAYOUT, this)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val horizontalPadding =
            context.resources.getDimensionPixelSize(AvatarDefaults.PADDING_HORIZONTAL)
        val verticalPadding =
            context.resources.getDimensionPixelSize(AvatarDefaults.PADDING_VERTICAL)
        setPaddingRelative(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        isClickable = true
        isFocusable = true

        iconView = findViewById(ViewIds.FILE_ICON)
        nameView = findViewById(ViewIds.FILE_NAME)
        sizeView = findViewById(ViewIds.FILE_SIZE)

        // The identity update keeps the default rendering and only triggers the first bind.
        render(::identity)
    }

    override fun render(renderingUpdate: (FileRendering) -> FileRendering) {
        val previousRendering = rendering
        rendering = renderingUpdate(rendering)
        // Only the first render or a state change rebinds the views; an onClick-only change needs no
        // rebinding because the listener reads rendering at click time.
        if (isBound && previousRendering.state == rendering.state) return
        isBound = true

        nameView.text = rendering.state.fileName
        sizeView.text = getFormattedSize(rendering.state.fileSize)
        // When no drawable is given, the current background is kept and only tinted below.
        if (rendering.state.backgroundDrawable != null) {
            setBackgroundResource(rendering.state.backgroundDrawable!!)
        }
        // The background can be null if neither the state nor the layout supplies one, so tinting
        // is skipped in that case.
        if (background != null) {
            background.setTint(rendering.state.backgroundColor)
        }
        val color = rendering.state.textColor
        nameView.setTextColor(color)
        sizeView.setTextColor(color)
        iconView.setColorFilter(rendering.state.iconColor, PorterDuff.Mode.SRC_IN)

        // A fresh debounced listener replaces the old one on each rebind and calls whichever
        // onClick the rendering holds at click time.
        setOnClickListener(debouncedClickListener {
            rendering.onClick()
        })
    }

    // From Android O the formatter uses SI units, so the byte count is rescaled to keep binary-based values
    private fun getFormattedSize(fileSize: Long): String {
        // For example, 1,048,576 bytes is rescaled to 1,000,000, which the SI formatter shows as
        // one megabyte; integer division truncates any remainder.
        return Formatter.formatFileSize(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                fileSize * 1000 * 1000 / 1024 / 1024 else fileSize
        )
    }

    companion object {
        private fun identity(it: FileRendering) = it
    }
}
