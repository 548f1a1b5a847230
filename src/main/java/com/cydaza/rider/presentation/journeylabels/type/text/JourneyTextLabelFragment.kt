package com.cydaza.rider.presentation.journeylabels.type.text

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.app.rider.ViewIds
import com.app.rider.injection.ViewPresenter
import com.app.rider.presentation.journeylabels.JourneyLabelBreadcrumb
import com.app.rider.presentation.journeylabels.JourneyLabelTextResolver
import com.app.rider.presentation.journeylabels.type.text.JourneyTextLabelPresenter
import com.app.rider.presentation.journeylabels.type.text.JourneyTextLabelView
import com.app.rider.presentation.utils.Dimensions
import com.app.rider.presentation.utils.KeyboardUtils
import com.app.rider.presentation.utils.ViewStates

import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.journeylabels.ZensaRoActivity
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.functions.Function

import javax.inject.Inject

internal class JourneyTextLabelFragment : BaseFragment(), JourneyTextLabelView {

    private object TextChangesMapper : Function<CharSequence, String> {
        override fun apply(it: CharSequence) = it.toString()
    }

    @ViewPresenter
    @Inject
    lateinit var presenter: JourneyTextLabelPresenter

    override val layoutRes = R.layout.fragment_journey_text_label

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected field is replaced by the base class's instance. The cast throws if that is
        // another presenter type.
        presenter = injectedPresenter as JourneyTextLabelPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is shown only while an activity is attached.
        activity?.let { KeyboardUtils.showKeyboard(it, view.findViewById(ViewIds.reason)) }
    }

    /**
     * Returning true consumes the system back press, so the presenter alone decides where back
     * leads.
     */
    override fun onBackPressed() = true.also { presenter.onBack() }

    override fun showLabel(label: JourneyTextLabel) {
        // A null placeholder clears the hint.
        view!!.findViewById<EditText>(ViewIds.reason).hint = label.placeholder?.let { JourneyLabelTextResolver.resolve(it, context) }
        view!!.findViewById<EditText>(ViewIds.reason).setText(label.value)

        view!!.findViewById<TextView>(ViewIds.title).text = JourneyLabelTextResolver.resolve(label.name, context)
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        KeyboardUtils.hideKeyboard(activity!!, onHide)
    }

    /**
     * Each emitted value is copied to a String, so the presenter never holds the EditText's live
     * editable text. RxBinding also emits the current text on subscribe.
     */
    override fun getReasonField() = RxTextView.textChanges(view!!.findViewById<EditText>(ViewIds.reason)).map(TextChangesMapper)

    override fun enableConfirmButton() = ViewStates.enable(view!!.findViewById<BrandButton>(ViewIds.continueButton))
    override fun disableConfirmButton() = ViewStates.disable(view!!.findViewById<BrandButton>(ViewIds.continueButton))

    override fun showBreadcrumb(breadcrumb: JourneyLabelBreadcrumb) {
        toolbar.setRightText(getString(R.string.labels_breadcrumbs, breadcrumb.current, breadcrumb.total))
    }

    override fun hideBreadcrumb() = toolbar.hideRightText()

    private fun showBackButton() {
        with(toolbar) {
            setIconResource(R.drawable.ic_back)
            // The toolbar icon uses the same back path as the system back press.
            setOnIconClickListener { presenter.onBack() }
        }
    }

    // The toolbar belongs to the hosting activity, not to this fragment's layout
    private val toolbar get() = (activity as ZensaRoActivity).findViewById<PlainToolbar>(ViewIds.toolbarView)

    override fun setupViews() {
        super.setupViews()
        // The toolbar belongs to the activity, so its elevation and title must be reset for this
        // step.
        toolbar.setElevation(Dimensions.toPixels(0f))
        toolbar.setTitle("")
        view!!.findViewById<BrandButton>(ViewIds.continueButton).setOnClickListener { presenter.onConfirm() }
        showBackButton()
    }

    companion object
}
