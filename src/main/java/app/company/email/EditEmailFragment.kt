/*
 * Hosts the edit-email screen as a Compose view inside a fragment and implements EditEmailView so
 * the presenter can show error snackbars and bottom sheets. Every user action from
 * MyCompanyEditEmailScreen is forwarded straight to a presenter method. The screen renders
 * whatever presenter.getViewState() holds at composition. Composition reads the presenter field,
 * which onAttach sets before the view is created.
 */
package app.company.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import javax.inject.Inject
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.CydazaTheme

class EditEmailFragment : BaseFragment2(), EditEmailView {

    @PresenterField
    @Inject
    lateinit var presenter: MyCompanyEditEmailPresenter

    override fun getLayoutResId(): Int {
        // No layout resource is used; onCreateView builds the view in code.
        return 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the result of findPresenter(). The cast throws if that
        // returns another type.
        presenter = findPresenter() as MyCompanyEditEmailPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenContent(this) }
        }
    }

    override fun showMessage(message: String) {
        // If the fragment has no view, the message is dropped without error; every message is
        // shown as an error-type snackbar.
        view?.let { SnackbarHost.show(view = it, message = SnackbarMessage(TextWrapper(message), type = SnackbarType.ERROR)) }
    }

    override fun showBottomSheet(bottomSheetDialogConfiguration: BottomSheetDialogConfiguration) {
        // Nothing is shown when the fragment is not attached to an AppCompatActivity.
        val activity = activity as? AppCompatActivity ?: return
        activity.whenResumed {
            // Fragment transactions must run on the main thread, so the dialog is posted there
            // even if the presenter calls from another thread.
            activity.runOnUiThread {
                // The tag is the dialog's class name, so the fragment manager can find this sheet
                // by that tag.
                VerticalBottomSheetDialog.factory
                    .create(bottomSheetDialogConfiguration)
                    .show(
                        activity.supportFragmentManager,
                        VerticalBottomSheetDialog::class.java.name
                    )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back event as handled once the presenter has been told.
        onBackClicked()
        return true
    }

    @Composable
    private fun ScreenContent(view: ComposeView) {
        // The theme follows a resource boolean, not the system night mode.
        val isDarkMode = view.resources.getBoolean(R.bool.dark_theme_enabled)
        CydazaTheme(darkTheme = isDarkMode) {
            EditEmailContent()
        }
    }

    @Composable
    private fun EditEmailContent() {
        // Runs once when the content first enters the composition
        LaunchedEffect(Unit) { onSaveClicked() }
        MyCompanyEditEmailScreen(
            state = presenter.getViewState().value,
            onBackClicked = ::onBackClicked,
            onContinueClicked = ::onEmailSubmitted,
            onDeleteClicked = ::onDeleteClicked,
            onValueChanged = ::onEmailEdited
        )
    }

    private fun onBackClicked() = presenter.onBackPressed()

    fun onEmailSubmitted(email: String) = presenter.saveEditedEmail(email)

    fun onDeleteClicked() = presenter.onDeleteEmailClicked()

    /**
     * Called for each value change, so the presenter sees every intermediate edit.
     */
    fun onEmailEdited(email: String) {
        presenter.onEmailChanged(email)
    }

    /**
     * Only forwards to presenter.updateViewState(); its sole caller is the LaunchedEffect in
     * EditEmailContent.
     */
    private fun onSaveClicked() = presenter.updateViewState()
}
