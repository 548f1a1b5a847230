/*
 * Renders a RatingDropdownElement as a RatingDropdownItemView inside a Flexbox list. Each row
 * shows the reason text and how many of its options are selected, and taps pass the current
 * element to DropdownListener. The flexGrow given to the constructor is applied to every row at
 * render time.
 */
package com.cydaza.rider.presentation.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.pedrogomez.renderers.Renderer
import unnamed.AlliesDiscountBannerBinding
import unnamed.ViewBindingErrors as BindingErrors
import unnamed.DropdownListener
import unnamed.LayoutInflaters
import ratingfeedback.RatingDropdownElement

class RatingDropdownElementRenderer(
    private val listener: DropdownListener,
    private val flexGrow: Float
) : Renderer<RatingDropdownElement>() {

    private lateinit var binding: AlliesDiscountBannerBinding

    public override fun clone(): Any = super.clone()

    override fun setUpView(rootView: View?) {
    }

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            listener.onDropdownClicked(content)
        }
    }

    /**
     * No child lookup is done here: the inflated root is stored as both views of the binding. A
     * null inflation is reported through throwNullPointer and returns null.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_rating_dropdown_item, parent, false)
        if (view != null) {
            val root = view as RatingDropdownItemView
            binding = AlliesDiscountBannerBinding(root, root, 5)
            return root
        }
        BindingErrors.throwNullPointer("rootView")
        return null
    }

    /**
     * For example, an element with four options, two of them selected, binds counter 2. flexGrow
     * is set only when the row's layout params are FlexboxLayoutManager ones; otherwise it is left
     * as it was.
     */
    override fun render() {
        (binding.contentView as RatingDropdownItemView).let {
            val label = content.reasonDescription.resolve(context)
            val selectedOptions = content.options.count { option -> option.selected }
            it.bind(title = label, counter = selectedOptions)
            (it.layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = flexGrow
        }
    }
}
