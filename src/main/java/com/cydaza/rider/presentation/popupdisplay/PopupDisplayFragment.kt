/*
 * Shows an untitled dialog with an image, a title, one action button and a list of text entries,
 * and fills these in from a PopupDisplayUI passed to initWith. The presenter is taken from the
 * base class in onAttach, so it is in place before initWith or any button click can reach it.
 * Pressing the button only notifies the presenter. The dialog is dismissed when close() is called
 * through the view interface.
 */
package com.cydaza.rider.presentation.popupdisplay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseDialogFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.popupdisplay.list.ItemDelegate
import com.cydaza.rider.presentation.popupdisplay.list.OptionItem
import app.imageloader.load

class PopupDisplayFragment : BaseDialogFragment(), PopupDisplayView {
  override val layoutRes: Int
    get() = R.layout.fragment_verification_popupdisplay

  @Inject2
  lateinit var presenter: PopupDisplayPresenter

  override fun initWith(popupDisplay: PopupDisplayUI) {
    // requireView() throws IllegalStateException if the view doesn't exist yet, so initWith must
    // only be called once the fragment's view has been created.
    requireView().findViewById<ImageView>(ViewIds.icon)!!.load(popupDisplay.image)
    requireView().findViewById<TextView>(ViewIds.title)!!.text = popupDisplay.title.getText(context)
    requireView().findViewById<BrandButton>(ViewIds.actionButton)!!.text = popupDisplay.dismissButtonText.getText(context)
    requireView().findViewById<BrandButton>(ViewIds.actionButton)!!.setOnClickListener {
      presenter.onActionPressed()
    }
    val itemDelegate = ItemDelegate()
    val adapter = BaseAdapter(itemDelegate)
    val layoutManager = LinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(ViewIds.recyclerview)!!.layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(ViewIds.recyclerview)!!.isNestedScrollingEnabled = false
    requireView().findViewById<RecyclerView>(ViewIds.recyclerview)!!.adapter = adapter

    // Each text gets a 1-based position from index.inc(), so the first entry is 1. The boolean is
    // true only when there are two or more texts: a single text gives OptionItem(1, text, false),
    // and an empty list gives no rows.
    val optionItemList: List<OptionItem> = popupDisplay.texts.mapIndexed { index, text ->
        OptionItem(index.inc(), text.getText(context), popupDisplay.texts.size != 1)
    }

    adapter.setItems(optionItemList)
  }

  override fun close() {
    dismiss()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Replaces the field with the base class's injectedPresenter. A presenter of any other type
    // fails the cast with ClassCastException.
    presenter = injectedPresenter as PopupDisplayPresenter
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // This bare container is only the dialog's initial content; the fragment's own layout comes
    // from layoutRes.
    val container = RelativeLayout(activity)
    container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val dialog = Dialog(activity, R.style.DialogFragment)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(container)

    // The transparent background lets the layout's own shape show without a window frame.
    // setLayout then makes the dialog span the screen width and take only the height it needs.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    return dialog
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
