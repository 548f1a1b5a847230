/*
 * Shows a journey label's text in an editable field and acts as the view for a presenter, which
 * pushes the label, breadcrumb and button state in and gets back, confirm and text-change events.
 * Edits leave as a stream of strings from getReasonField. The toolbar setup casts the host to
 * ZensaRoActivity, so the fragment only works inside that activity.
 */
package com.cydaza.rider.presentation.journeylabels.type.text

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cydaza.rider.ViewIds
import app.lifecycle.PresenterField as ViewPresenter
import com.cydaza.rider.presentation.zensaro.Progress2 as JourneyLabelBreadcrumb
import com.cydaza.rider.presentation.zensaro.resolveText
import journeytextlabel.JourneyTextLabelPresenter
import journeytextlabel.JourneyTextLabelView
import com.cydaza.rider.presentation.utils.DimensionUtils as Dimensions
import com.cydaza.rider.presentation.utils.KeyboardUtils
import com.cydaza.rider.presentation.utils.ViewUtils as ViewStates

import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import app.presentation.base.BaseFragment2
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.zensaro.ZensaRoActivity
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.functions.Function

import javax.inject.Inject

internal class JourneyTextLabelFragment : BaseFragment2(), JourneyTextLabelView {

    /**
     * Turns each CharSequence from the text-change stream into a String, so the presenter gets a
     * fixed snapshot rather than the field's live editable text.
     */
    private object TextChangesMapper : Function<CharSequence, String> {
        override fun apply(it: CharSequence) = it.toString()
    }

    @ViewPresenter
    @Inject
    lateinit var presenter: JourneyTextLabelPresenter

    override fun getLayoutResId() = R.layout.fragment_journey_text_label

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the keyboard on the reason field once the view exists; nothing happens if the
        // fragment has no activity.
        activity?.let { KeyboardUtils.showKeyboard(it, view.findViewById<View>(ViewIds.reason)!!) }
    }

    /**
     * Returns true so the press counts as handled here and the presenter decides where to go.
     */
    override fun onBackPressed() = true.also { presenter.onBack() }

    override fun showLabel(label: JourneyTextLabel) {
        // With no placeholder the hint is cleared; the setText below also fires a change on any
        // stream from getReasonField.
        view!!.findViewById<EditText>(ViewIds.reason)!!.hint = label.placeholder?.resolveText(context)
        view!!.findViewById<EditText>(ViewIds.reason)!!.setText(label.value)

        view!!.findViewById<TextView>(ViewIds.title)!!.text = label.name.resolveText(context)
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        KeyboardUtils.hideKeyboard(activity!!, onHide)
    }

    /**
     * Each call builds a new stream bound to the current view, which emits the current text on
     * subscribe and then every edit.
     */
    override fun getReasonField() = RxTextView.textChanges(view!!.findViewById<EditText>(ViewIds.reason)!!).map(TextChangesMapper)

    override fun enableConfirmButton() = ViewStates.enable(view!!.findViewById<BrandButton>(ViewIds.continueButton)!!)
    override fun disableConfirmButton() = ViewStates.disable(view!!.findViewById<BrandButton>(ViewIds.continueButton)!!)

    override fun showBreadcrumb(breadcrumb: JourneyLabelBreadcrumb) {
        // For example, current 2 and total 3 are formatted into labels_breadcrumbs.
        toolbar.setRightText(getString(R.string.labels_breadcrumbs, breadcrumb.current, breadcrumb.total))
    }

    override fun hideBreadcrumb() = toolbar.hideRightText()

    private fun showBackButton() {
        with(toolbar) {
            setIconResource(R.drawable.ic_back)
            setBackListener { presenter.onBack() }
        }
    }

    // The toolbar belongs to the hosting activity, not to this fragment's layout
    private val toolbar get() = (activity as ZensaRoActivity).findViewById<PlainToolbar>(ViewIds.toolbarView)!!

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        toolbar.setElevation(Dimensions.dpToPx(0f))
        toolbar.setTitle("")
        // Confirm is wired after the view is built, so taps before this do nothing.
        view!!.findViewById<BrandButton>(ViewIds.continueButton)!!.setOnClickListener { presenter.onConfirm() }
        showBackButton()
    }

    companion object
}
