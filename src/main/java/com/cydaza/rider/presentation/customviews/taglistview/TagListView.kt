/*
 * Displays selectable tags in a RecyclerView laid out by Flexbox and reports the selection to one
 * listener. A tap reaches onSelectedItem through the renderer, which toggles flags on the tag
 * objects and passes the list to updateList. updateList reloads the adapter and recomputes
 * selectedItems, and the setter of selectedItems calls the listener when the selection differs.
 * Each change to singleLine rebuilds the adapter and the layout manager.
 */
package com.cydaza.rider.presentation.customviews.taglistview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.taglist.UITagModel
import com.cydaza.rider.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder

class TagListView @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    tagList: List<UITagModel> = emptyList()
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tagList: List<UITagModel> = tagList
    private var onItemsSelectedChangedListener: ((List<UITagModel>) -> Unit)? = null
    private lateinit var adapter: RVRendererAdapter<UITagModel>
    var allowMultiSelection: Boolean = true
        set(value) {
            // Only a change from true to false touches the list. Turning multi-selection back on
            // keeps the current flags.
            if (field && !value) {
                // Only the first selected item stays selected.
                selectedItems.firstOrNull()?.let { first -> updateList(tagList.onEach { it.isSelected = it.key == first.key }) }
            }
            field = value
        }
    var singleLine: Boolean = false
        set(value) {
            field = value
            configureView()
        }
    var selectedItems: List<UITagModel> = emptyList()
        set(values) {
            // The listener receives the new list before the field is updated, and only when that
            // list is not equal to the old one.
            if (field != values) {
                onItemsSelectedChangedListener?.invoke(values)
            }
            field = values
        }

    init {
        // The layout must be inflated first, because configureView, reached through inflateStyle,
        // looks up rcyTagList and initialises the lateinit adapter.
        LayoutInflater.from(context).inflate(R.layout.view_tag_list, this, true)
        inflateStyle(context, attrs)
    }

    private fun onSelectedItem(item: UITagModel){
        updateList(tagList.mutateListWithSelectedItem(item, allowMultiSelection))
    }
    private fun calculateFlexGrowMode(): Float {
        return if (singleLine) 1F else 0F
    }

    private fun configureView() {
        // A fresh adapter is built on every call. The renderer gets a flex-grow of 1 in
        // single-line mode and 0 otherwise.
        adapter = RVRendererAdapter(
            RendererBuilder(
                RatingItemRenderer(
                    this::onSelectedItem,
                    calculateFlexGrowMode()
                )
            )
        )
        adapter.a(tagList)
        findViewById<RecyclerView>(R.id.rcyTagList)!!.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                applyStyle(this)
            }
            adapter = this@TagListView.adapter
        }
    }

    private fun applyStyle(layoutManager: FlexboxLayoutManager): FlexboxLayoutManager {
        return layoutManager.apply {
            if (singleLine) {
                flexWrap = FlexWrap.NOWRAP
                justifyContent = JustifyContent.FLEX_START
            } else {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
        }
    }

    private fun inflateStyle(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.TagListView).apply {
                // When attrs is null, both flags keep their defaults. Setting singleLine here
                // already calls configureView, which then runs a second time below.
                allowMultiSelection = getBoolean(
                    0,
                    true
                )
                singleLine = getBoolean(
                    1,
                    false
                )
            }.recycle()
        }
        configureView()
    }

    fun updateList(tags: List<UITagModel>) {
        tagList = tags
        adapter.a(tagList)
        adapter.notifyDataSetChanged()

        // The selection is rebuilt from each tag's isSelected flag and keeps list order.
        selectedItems = tagList.mapNotNull { if (it.isSelected) it else null }

    }

    fun addOnItemsSelectedChangedListener(listener: (List<UITagModel>) -> Unit) {
        // Replaces any earlier listener instead of adding another one.
        this.onItemsSelectedChangedListener = listener
    }

    // Toggles the tapped item; without multi-selection every other item is deselected
    private fun List<UITagModel>.mutateListWithSelectedItem(item: UITagModel, allowMultiSelection: Boolean): List<UITagModel> {
        // For example, without multi-selection, if A is selected and B is tapped, A becomes
        // unselected and B becomes selected. Items are matched by key and changed in place, so the
        // returned list holds the same objects.
        return this.mapTo(ArrayList(this.size),
            {
                if (it.key == item.key) {
                    it.isSelected = !it.isSelected
                } else {
                    it.isSelected =
                        if (allowMultiSelection) it.isSelected
                        else false
                }
                it
            })
    }
}
