/*
 * Screen for entering a place name. On view creation it sets up the toolbar, clears the name field
 * and forwards text input and confirm clicks to the presenter. The presenter then drives the
 * confirm button and the keyboard through the PlaceNameView methods. onAttach must run before the
 * other callbacks, because it assigns the presenter and the toolbar provider that they read. The
 * view binding comes from ViewBindingFactory through a fragment-bound property.
 */
package app.myplaces.placename

import android.content.Context
import app.binding.NameFormBinding
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import app.ui.utils.setThrottledClickListener
import com.cydaza.bugbrother.util.hideKeyboard
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.hideSoftInput
import javax.inject.Inject
import toolbar.host.PlainToolbarProvider
import viewbinding.FragmentViewBindingProperty

class PlaceNameFragment : BaseFragment2(), PlaceNameView {

    private val layoutRes: Int get() = R.layout.fragment_my_place_name

    @PresenterField
    @Inject
    lateinit var presenter: PlaceNamePresenter

    override fun getLayoutResId(): Int = layoutRes

    lateinit var toolbarDelegate: PlainToolbarProvider

    private val bindingDelegate = FragmentViewBindingProperty(this, ViewBindingFactory)
    private val binding: NameFormBinding by bindingDelegate

    private fun clearNameInput() {
        binding.nameField.clearText()
    }

    private fun setupToolbar() {
        with(toolbarDelegate.toolbar) {
            reset()
            show()
            setTitle(getString(R.string.my_places_add_place_name_view_header_title))
        }
    }

    override fun disableConfirmButton() {
        binding.confirmButton.disable()
    }

    override fun enableConfirmButton() {
        binding.confirmButton.enable()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        setupToolbar()
        clearNameInput()
        bindListeners()
    }

    private fun bindListeners() {
        binding.nameField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) {
            // Each reported text change is passed to the presenter, which transforms and stores
            // it.
            presenter.onNameInput(it)
        }
        binding.confirmButton.setThrottledClickListener {
            binding.confirmButton.hideKeyboard()
            presenter.onContinueClicked()
        }
    }

    override fun hideKeyboard() {
        binding.nameField.editText.hideSoftInput()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces any injected presenter with the one returned by findPresenter. The cast throws
        // if that result is not a PlaceNamePresenter.
        presenter = findPresenter() as PlaceNamePresenter
        // The hosting context must implement PlainToolbarProvider, or this cast throws a
        // ClassCastException.
        toolbarDelegate = context as PlainToolbarProvider
    }
}
