/*
 * Screen for entering a national ID, acting as a passive view: it forwards text edits and the
 * confirm tap to AddNationalIdPresenter and renders whatever state the presenter pushes back. The
 * presenter and toolbar are resolved in onAttach, listeners are wired once the view exists, and
 * the confirm button doubles as the loading indicator.
 */
package app.nationalid

import android.content.Context
import android.view.View
import app.imageloader.TextWrapper
import app.imageloader.disable
import app.imageloader.enable
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentAddNationalIdBinding
import com.cydaza.rider.presentation.utils.hideIme
import toolbar.host.PlainToolbarProvider
import viewbinding.FragmentViewBindingProperty

internal class AddNationalIdFragment : BaseFragment2(), AddNationalIdView {
    /**
     * Assigned in onAttach from findPresenter, so it must not be used before attach.
     */
    @PresenterField lateinit var presenter: AddNationalIdPresenter
    /**
     * The host activity must implement PlainToolbarProvider; otherwise the cast in onAttach
     * throws.
     */
    private lateinit var toolbarDelegate: PlainToolbarProvider

    override fun getLayoutResId() = R.layout.fragment_add_national_id

    /**
     * Bound to the fragment's view, so it is only usable between view creation and destruction.
     */
    private val binding: FragmentAddNationalIdBinding by FragmentViewBindingProperty(this, FragmentAddNationalIdBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AddNationalIdPresenter
        toolbarDelegate = context as PlainToolbarProvider
    }

    override fun onPostViewCreated() {
        // UpdateTrigger.ALWAYS sends each text change to the presenter, which enables confirm for
        // non-blank text and disables it for blank text.
        binding.nationalIdFormField.addTextInputListener(UpdateTrigger.ALWAYS, presenter::onNationalIdChanged)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The raw field text is submitted without trimming; any validation happens downstream.
        presenter.onNationalIdSubmitted(binding.nationalIdFormField.text.toString())
    }

    override fun dismissWithCallback(onHide: () -> Unit) {
        // activity!! throws if the fragment is detached; onHide is handed to hideIme, which the
        // presenter uses to finish the flow.
        activity!!.hideIme(onHide)
    }

    override fun setNationalIdName(nationalIdName: String) {
        binding.nationalIdFormField.label = nationalIdName
        toolbarDelegate.toolbar.setTitle(nationalIdName)
    }

    override fun showConfirmButton() {
        binding.confirmButton.enable()
    }

    /**
     * Clears any error and loading state and disables confirm before pre-filling the field, then
     * focuses it for editing.
     */
    override fun showNationalId(nationalId: String) {
        binding.nationalIdFormField.hideError()
        binding.nationalIdFormField.hideError()
        binding.confirmButton.setLoading(false)
        binding.confirmButton.disable()

        binding.nationalIdFormField.setText(nationalId)
        binding.nationalIdFormField.requestFocus()
    }

    override fun showError(error: TextWrapper) {
        binding.confirmButton.setLoading(false)
        // The presenter's TextWrapper is resolved against this fragment's context into displayable
        // text.
        binding.nationalIdFormField.showError(error.resolve(context))
    }

    /**
     * A new attempt clears the previous error while the button shows progress.
     */
    override fun showLoading() {
        binding.confirmButton.setLoading(true)
        binding.nationalIdFormField.hideError()
    }

    override fun hideConfirmButton() {
        binding.confirmButton.disable()
    }

}
