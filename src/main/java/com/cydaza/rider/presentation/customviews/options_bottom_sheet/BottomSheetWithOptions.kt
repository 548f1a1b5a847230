package com.cydaza.rider.presentation.customviews.options_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.base.FragmentPresenterLifeCycleLinker
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dimensions.dpToPx

/**
 * Bottom sheet with an optional image, a title, a subtitle, a list of options (shown once the
 * subclass hands them to adapter, the loader until then) and a cancel button. A click on an option
 * goes to onListItemClick. The presenter fields of the subclass follow its lifecycle, as in
 * BaseDialogFragment.
 */
abstract class BottomSheetWithOptions<ITEM : BottomSheetOptionItem> : BottomSheetBaseFragment() {

    override val layoutRes: Int = R.layout.bottom_sheet_base

    private val presenterLifeCycleLinker = FragmentPresenterLifeCycleLinker()

    val adapter = OptionsAdapter()

    abstract fun getTitleResourceId(): Int?

    abstract fun getSubTitleResourceId(): Int?

    abstract fun getImageResourceId(): Int?

    open fun getCancelTitleResourceId(): Int? = R.string.cancel

    /**
     * Null keeps the button's own text colour.
     */
    open fun getCancelColorResourceId(): Int? = null

    abstract fun onListItemClick(item: ITEM)

    /**
     * Fails at runtime if there is no host activity or it is not an InjectableViewContainer. The
     * lookup key is this subclass's runtime class.
     */
    val basePresenter: BasePresenter<*>
        get() = (activity as InjectableViewContainer).presenterFor(this::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterLifeCycleLinker.attach(this)
    }

    /**
     * Shows the header texts and image the subclass gives (hiding those it gives none for) and the
     * cancel button text and colour, and opens the sheet fully.
     */
    override fun setupViews() {
        super.setupViews()
        val root = view ?: return
        val image = root.findViewById<ImageView>(R.id.image)!!
        getImageResourceId()?.let {
            image.setImageResource(it)
            image.show()
        } ?: image.hide()
        val title = root.findViewById<TextView>(R.id.bottomSheetBaseTitle)!!
        getTitleResourceId()?.let {
            title.setText(it)
            title.show()
        } ?: title.hide()
        val subtitle = root.findViewById<TextView>(R.id.bottomSheetBaseSubtitle)!!
        getSubTitleResourceId()?.let {
            subtitle.setText(it)
            subtitle.show()
        } ?: subtitle.hide()
        val cancel = root.findViewById<Button>(R.id.cancelButton)!!
        getCancelTitleResourceId()?.let { cancel.setText(it) }
        getCancelColorResourceId()?.let { cancel.setTextColor(ContextCompat.getColor(root.context, it)) }
        behavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Makes the collapsed height of the sheet the height of its content, so the whole list shows;
     * call it once the list has been laid out.
     */
    fun resetDialogPeekHeight() {
        val root = view ?: return
        behavior()?.peekHeight = root.height
    }

    fun setOnCancelButtonListener(listener: () -> Unit) {
        requireView().findViewById<Button>(R.id.cancelButton)!!.setOnClickListener { listener() }
    }

    private fun behavior(): BottomSheetBehavior<*>? = (dialog as? BottomSheetDialog)?.behavior

    override fun onResume() {
        super.onResume()
        presenterLifeCycleLinker.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenterLifeCycleLinker.onPause()
    }

    override fun onDestroy() {
        presenterLifeCycleLinker.onDestroy()
        super.onDestroy()
    }

    /**
     * Rows of the options: each shows its item's text; a click goes to onListItemClick.
     */
    inner class OptionsAdapter : RecyclerView.Adapter<OptionViewHolder>() {

        private val items = mutableListOf<ITEM>()

        /**
         * Replaces the shown options with these, in this order.
         */
        fun setItems(newItems: List<ITEM>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
            OptionViewHolder(
                TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val padding = dpToPx(OPTION_PADDING_DP)
                    setPadding(padding, padding, padding, padding)
                }
            )

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = items[position]
            holder.text.text = item.toOptionItem().resolve(holder.text.context)
            holder.text.setOnClickListener { onListItemClick(item) }
        }
    }

    class OptionViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private companion object {
        private const val OPTION_PADDING_DP = 16
    }
}
