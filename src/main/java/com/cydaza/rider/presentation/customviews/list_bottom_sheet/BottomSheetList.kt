/*
 * Shows a bottom sheet whose list holds selectable items, optionally grouped under section
 * headers, with its behaviour set by a BottomSheetConfiguration from the subclass. setupViews
 * wires the accept button, title, subtitle and layout manager, and showElements later fills the
 * shared collection and attaches a new adapter. Item clicks go through clearOtherSelections before
 * reaching onListItemClick. Pressing accept checks the selected items against the configuration
 * and hands them to enableAcceptButton or disableAcceptButton.
 */
package com.cydaza.rider.presentation.customviews.list_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import dimensions.dpToPx
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.invisible
import com.cydaza.rider.presentation.utils.setHeight
import com.cydaza.rider.presentation.utils.setHeightRecursively
import com.cydaza.rider.presentation.utils.setMaxHeight
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedrogomez.renderers.ListAdapteeCollection
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import kotlinx.android.synthetic.main.fragment_bottom_sheet_list.*

abstract class BottomSheetList<ITEM : SelectableOption>() : BottomSheetBaseFragment() {
    override val layoutRes = R.layout.fragment_bottom_sheet_list

    // Assigned only in showElements, so code that reads it must run after that call.
    lateinit var adapter: RVRendererAdapter<BottomSheetListElement>
    // Filled by showElements, read by acceptPressedWithSelectedItems and reset by
    // clearOtherSelections, so all three see the same elements.
    private val adapteeCollection = ListAdapteeCollection<BottomSheetListElement>()

    private val itemListener = object : BottomSheetItemRenderer.ItemInteractionListener<ITEM> {
        override fun onItemClick(item: ITEM) {
            clearOtherSelections(item)
            onListItemClick(item)
        }
    }

    abstract val configuration: BottomSheetConfiguration

    abstract val itemClass: Class<ITEM>

    open fun onListItemClick(item: ITEM) {}

    abstract fun getPresenter(): BasePresenter<*>

    override fun setupViews() {
        super.setupViews()
        setupView()
        setupRecycler()
    }

    // region Selection

    abstract fun enableAcceptButton(itemsSelected: List<ITEM>)
    abstract fun disableAcceptButton(itemsSelected: List<ITEM>)

    fun acceptPressedWithSelectedItems() {
        val selectedItems = adapteeCollection.filter { it.isSelected }.map { it as ITEM }
        // With single selection and two items selected this is false, so the button is disabled;
        // with neither flag set, any selection, even none, enables it.
        val meetsRequiredSelection = !configuration.isSingleSelection || selectedItems.size == 1
        val meetsMinimumSelection = !configuration.isSelectionRequired || selectedItems.isNotEmpty()
        if (meetsRequiredSelection && meetsMinimumSelection) {
            enableAcceptButton(selectedItems)
        } else {
            disableAcceptButton(selectedItems)
        }
    }

    private fun clearOtherSelections(selected: ITEM) {
        // In single-selection mode every element is unselected, the clicked one included, and the
        // whole list is redrawn; in multi-selection mode nothing changes here.
        if (configuration.isSingleSelection) {
            adapteeCollection.forEach {
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
    }
    // endregion

    // region Views Handling

    private fun setupRecycler() {
        val llm = LinearLayoutManager(context)
        recyclerView.apply {
            layoutManager = llm
            setHasFixedSize(true)
        }
    }

    private fun setupView() {
        accept.text = configuration.acceptButtonText
        accept.setOnClickListener {
            acceptPressedWithSelectedItems()
        }
        configuration.titleRes?.let {
            bottomSheetBaseTitle.setText(it)
        } ?: bottomSheetBaseTitle.hide()
        configuration.subtitleRes?.let {
            bottomSheetBaseSubtitle.setText(it)
            bottomSheetBaseSubtitle.show()
        } ?: bottomSheetBaseSubtitle.invisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // For full-screen sheets, sizing waits until the dialog is shown so the window's decor
        // height is known: a 2000 px decor with a 300 px offset caps the sheet and its views at
        // 1700 px.
        if (configuration.isFullScreen) {
            requireDialog().setOnShowListener { dialog ->
                recyclerView?.setHeight(dpToPx(450))
                activity?.let {
                    // Keep the sheet below the top of the window by a fixed offset
                    val maxHeight = it.window.decorView.height - MAX_TOP_OFFSET
                    (dialog as BottomSheetDialog).setMaxHeight(maxHeight)
                    (this@BottomSheetList.view as? ViewGroup)?.setHeightRecursively(maxHeight)
                }
            }
        }
        // Set before the view is created so the configuration's cancel rule applies from the
        // start.
        isCancelable = configuration.isCancelable
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().onViewCreated()
    }

    // Replaces all content: each section adds a header only when it has a title, then its items,
    // so a titled section of two items plus an untitled one of one item yields four elements.
    fun showElements(vararg positionedData: BottomSheetSection<out ITEM>) {
        adapteeCollection.clear()

        for (position in positionedData) {
            position.title?.let {
                adapteeCollection.add(BottomSheetSectionHeader(it.getText(context), position.subtitle))
            }

            position.items.forEach {
                adapteeCollection.add(it)
            }
        }

        // Item elements of itemClass and section headers each get their own renderer, and the
        // adapter is rebuilt on every call.
        val builder = RendererBuilder<BottomSheetListElement>()
            .bind(itemClass, BottomSheetItemRenderer(itemListener))
            .bind(BottomSheetSectionHeader::class.java, BottomSheetHeaderRenderer())
        adapter = RVRendererAdapter(builder, adapteeCollection)
        recyclerView.adapter = adapter
    }

    fun setLoading(visible: Boolean) {
        accept.setLoading(visible)
    }
    // endregion

    private companion object {
        /**
         * Computed once for the class and subtracted from the window height to cap full-screen
         * sheets.
         */
        private val MAX_TOP_OFFSET = dpToPx(100)
    }
}
