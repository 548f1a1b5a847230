package com.cydaza.rider.presentation.customviews.taglistview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.taglist.UITagModel
import com.cydaza.rider.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.pedrogomez.renderers.Renderer

/**
 * One tag of TagListView: shows its label and selected state, grows by flexGrow in the flexbox row,
 * and hands the tapped tag to onSelected.
 */
class RatingItemRenderer(
    private val onSelected: (UITagModel) -> Unit,
    private val flexGrow: Float
) : Renderer<UITagModel>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.renderer_tag_item, parent, false)

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener { onSelected(content) }
    }

    override fun render() {
        with(rootView as TextView) {
            text = content.getLabel(context)
            isSelected = content.isSelected
            (layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = flexGrow
        }
    }
}
