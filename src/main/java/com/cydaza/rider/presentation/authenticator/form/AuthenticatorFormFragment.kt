/*
 * Builds and drives a credential form screen whose title, input fields, legal text and secondary
 * button all come from an AuthenticatorUI supplied by a presenter. The presenter is attached in
 * onAttach. setupViews then wires the toolbar, the continue button and a keyboard listener to it
 * and calls onViewCreated. After that the presenter calls back into render, the error methods and
 * the button methods. Each render rebuilds the field views and keeps them in formFields, which the
 * state setter and focusOnTheFirstField read. Every field view is tagged with its key name so that
 * errors can be routed to it by tag.
 */
package com.cydaza.rider.presentation.authenticator.form

import android.content.Context
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydaza.rider.R
import app.ui.utils.UpdateTrigger as FocusPolicy
import app.ui.utils.chainFocus
import com.cydaza.rider.extensions.SnackbarUtils
import com.cydaza.rider.extensions.onClick
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.base.AnimatedFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.utils.addKeyboardListener
import com.cydaza.rider.presentation.utils.runWhenAttached
import app.imageloader.disable
import app.imageloader.enable
import com.cydaza.rider.presentation.utils.setVisible
import com.cydaza.rider.presentation.utils.showKeyboard
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_authenticator_form.*

class AuthenticatorFormFragment : AnimatedFragment(), AuthenticatorFormView {

    override val layoutRes: Int = R.layout.fragment_authenticator_form

    // Holds the views from the latest render and is empty before the first one, so loading toggles
    // and first-field focus do nothing until then.
    private var formFields: List<FormEditTextField> = arrayListOf()

    override var state: UIState = UIState.Loading()
        set(value) {
            field = value
            // Loading shows the button spinner and locks every field, and Idle reverses both. Any
            // other UIState is only stored.
            when (value) {
                is UIState.Loading -> setEverythingLoading()
                is UIState.Idle -> setEverythingNotLoading()
                else -> Unit
            }
        }

    override fun setupViews() {
        super.setupViews()
        mainToolbar.setOnLeftIconClickListener { runWhenAttached { presenter.onNavigationClicked() } }
        continueButton.onClick { runWhenAttached { presenter.onContinue() } }
        activity?.let { it.addKeyboardListener { presenter.onKeyboardChanged() } }
        // Called last so that any callback the presenter makes finds the listeners above already
        // in place.
        presenter.onViewCreated()
    }

    override fun setButtonEnabled() {
        continueButton.enable()
        continueButton.setLoading(false)
    }

    private fun createForm(uiFields: List<AuthenticatorUIField>) =
            uiFields.map { uiField ->
                createFormsField().apply { configureWith(this, uiField) }
            }

    override fun render(uiCredential: AuthenticatorUI) {
        mainToolbar.setTitle(uiCredential.title.resolve(context))
        // Old views are removed before new ones are built, so a repeated render replaces the form
        // instead of appending to it.
        fieldList.removeAllViews()
        formFields = createForm(uiCredential.fields)
        formFields.forEach {
            it.validate()
            fieldList.addView(it)
        }
        configureFormNavigation(formFields)
        val legal = uiCredential.legalText
        legalText.text = legal
        legalText.setVisible(legal != null)
        // A link movement method makes links in the legal text clickable. It is cleared when there
        // is no legal text.
        legalText.movementMethod = if (legal != null) LinkMovementMethod.getInstance() else null
        val secondaryAction = uiCredential.secondaryAction
        secondaryButton.text = secondaryAction?.text?.resolve(context).orEmpty()
        // The listener is set even when secondaryAction is null; the safe call then makes a click
        // do nothing, and the button is hidden below.
        secondaryButton.onClick { runWhenAttached { secondaryAction?.action?.invoke() } }
        secondaryButton.setVisible(secondaryAction != null)
    }

    override fun setButtonDisabled() {
        continueButton.disable()
        continueButton.setLoading(false)
    }

    override fun focusOnTheFirstField() {
        formFields.firstOrNull()?.apply {
            requestFocus()
            editText?.also { it.showKeyboard() }
        }
    }

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun showError(fieldTag: String, errorMessage: String) {
        // When no rendered field carries the tag, for example for a key not present in the current
        // form, the message falls back to the snackbar.
        fieldList.findViewWithTag<FormEditTextField>(fieldTag)
                ?.showError(errorMessage)
            ?: showUnknownError(errorMessage)
    }

    override fun hideError(fieldTag: String) {
        fieldList.findViewWithTag<FormEditTextField>(fieldTag)
                ?.hideError()
    }

    override fun showUnknownError(errorMessage: String?) {
        // A null message falls back to the generic sign-in error string.
        val snackbar = Snackbar.make(coordinator, errorMessage ?: resources.getString(R.string.signin_generic_error_subtitle), Snackbar.LENGTH_LONG)
        SnackbarUtils.setIcon(snackbar, R.drawable.ic_signup_error)
        SnackbarUtils.show(snackbar)
    }

    override fun onBackPressed(): Boolean {
        runWhenAttached { presenter.onBackPressed() }
        // Returning true marks the back press as handled here, which leaves navigation to the
        // presenter.
        return true
    }

    @Inject
    lateinit var presenter: AuthenticatorFormPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be assigned here, because every click, keyboard and text handler in
        // this class reads it.
        presenter = (injectedPresenter as AuthenticatorFormPresenter).also { it.view = this }
    }

    private fun setEverythingNotLoading() {
        continueButton.setLoading(false)
        formFields.forEach { it.editable = true }
    }

    private fun setEverythingLoading() {
        continueButton.setLoading(true)
        formFields.forEach { it.editable = false }
    }


    private fun configureFormNavigation(list: List<FormEditTextField>) {
        // The fields are linked in list order, and the callback submits the form through
        // onContinue.
        chainFocus(list) { runWhenAttached { presenter.onContinue() } }
    }

    private fun configureWith(fieldView: FormEditTextField, uiField: AuthenticatorUIField) = with(fieldView) {
        // A fresh id is generated for each view because the view is built in code rather than
        // inflated.
        id = View.generateViewId()
        // This tag is the one showError and hideError look up.
        tag = uiField.key.name
        label = uiField.label.resolve(context)
        inputType = when (uiField.type) {
            is AuthenticatorFieldType.TextInputType -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            is AuthenticatorFieldType.EmailInputType -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        viewEnabled = true
        addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) {
            presenter.onFieldChanged(uiField.key, it)
        }
        addTextInputListener(FocusPolicy.ALWAYS) {
            presenter.onFieldTyped(uiField.type)
        }
        // A prefilled value is also reported to the presenter directly, because the WHEN_IN_FOCUS
        // listener is not guaranteed to fire for an unfocused field.
        uiField.value?.apply {
            setText(this)
            presenter.onFieldChanged(uiField.key, this)
        }
    }

    private fun createFormsField() = FormEditTextField(requireContext()).apply {
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The same content margin is applied on both sides of each field.
            marginStart = resources.getDimensionPixelSize(R.dimen.content_margin)
            marginEnd = resources.getDimensionPixelSize(R.dimen.content_margin)
        }
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }
}
