/*
 * Renders a selectable tag in a flexbox list. The inflated root view is itself the tag text view.
 * render writes its resolved text and selected state and applies the constructor's flexGrow, and
 * row clicks pass the bound TagItem to the optional callback.
 */
package com.cydaza.rider.presentation.customviews.taglistview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cydaza.rider.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.pedrogomez.renderers.Renderer
import unnamed.AlliesDiscountBannerBinding
import unnamed.TagItem
import unnamed.ViewBindingErrors

class TagItemRenderer(
    private val flexGrow: Float,
    private val onClick: ((TagItem) -> Unit)?
) : Renderer<TagItem>() {

    private lateinit var binding: AlliesDiscountBannerBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        // NO_ATTACH keeps the new view detached, so container only supplies layout parameters and
        // the caller adds the view itself.
        val view = inflater.inflate(R.layout.renderer_tag_item, container, NO_ATTACH)
        if (view != null) {
            val tag = view as AppCompatTextView
            // The same text view serves as both the binding's root and its tag view.
            binding = AlliesDiscountBannerBinding(tag, tag, 6)
            return tag
        }
        ViewBindingErrors.throwNullPointer("rootView")
        return null
    }

    override fun setUpView(view: View?) {}

    override fun hookListeners(view: View?) {
        view?.setOnClickListener { content?.let { onClick?.invoke(it) } }
    }

    override fun render() {
        with(binding.tag as AppCompatTextView) {
            text = content.text.resolve(this@TagItemRenderer.context)
            isSelected = content.selected
            // flexGrow is applied only when a FlexboxLayoutManager lays the row out; any other
            // layout params leave it unchanged.
            val params = layoutParams as? FlexboxLayoutManager.LayoutParams
            params?.flexGrow = flexGrow
        }
    }

    companion object {
        private const val NO_ATTACH = false
    }
}
