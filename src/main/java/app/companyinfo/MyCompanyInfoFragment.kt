/*
 * Hosts the company info screen as a Compose view that draws the presenter's state and forwards
 * every user action to that presenter. On first composition it asks the presenter to load the
 * data, and because the composable reads presenter.state.value, each state the presenter sets
 * recomposes the screen. The presenter calls back through the MyCompanyInfoScreenView methods to
 * show a snackbar or a bottom sheet, and the system back press goes to the same handler as the
 * on-screen back button.
 */
package app.companyinfo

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
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import javax.inject.Inject
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.AppTheme

class MyCompanyInfoFragment :
    BaseFragment2(),
    MyCompanyInfoScreenView {

    @PresenterField
    @Inject
    lateinit var presenter: MyCompanyInfoPresenter

    override fun getLayoutResId(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected field is replaced here with the instance from findPresenter(), so the
        // composition and all callbacks use that presenter.
        presenter = findPresenter() as MyCompanyInfoPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle ends, so it does not outlive
        // the view when the view is recreated.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { ViewContent(view) }
        return view
    }

    @Composable
    private fun ViewContent(view: ComposeView) {
        AppTheme(isDarkMode = view.resources.getBoolean(R.bool.dark_theme_enabled)) {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        // Keyed on Unit, so the load starts once when this content enters composition and not on
        // every recomposition.
        LaunchedEffect(Unit) {
            loadCompanyInfo()
        }
        myCompanyInfoScreen(
            state = presenter.state.value,
            onBackClicked = this@MyCompanyInfoFragment::onBackClick,
            onHelpClicked = this@MyCompanyInfoFragment::onHelpClick,
            onRetryClicked = this@MyCompanyInfoFragment::loadCompanyInfo,
            onSaveClicked = this@MyCompanyInfoFragment::onSaveFields,
            onValueChanged = this@MyCompanyInfoFragment::onValidateFields
        )
    }

    private fun loadCompanyInfo() {
        presenter.loadCompanyInfo()
    }

    private fun onBackClick() {
        presenter.handleBack()
    }

    private fun onHelpClick() {
        presenter.openHelp()
    }

    fun onSaveFields(formValues: Map<String, String>) {
        presenter.saveFields(formValues)
    }

    fun onValidateFields(formValues: Map<String, String>) {
        presenter.validateFields(formValues)
    }

    override fun onBackPressed(): Boolean {
        onBackClick()
        // Always reports the back press as handled; whether the screen closes or an exit alert
        // appears is decided by the presenter.
        return true
    }

    override fun showMessage(message: String) {
        // Does nothing when the view is gone, and every message shown here uses the success style.
        view?.let { view ->
            SnackbarHost.show(
                view = view,
                message = SnackbarMessage(
                    content = TextWrapper(message),
                    type = SnackbarType.SUCCESS,
                ),
            )
        }
    }

    override fun showBottomSheet(bottomSheetDialogConfiguration: BottomSheetDialogConfiguration) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                // The sheet is shown only after the activity is resumed, on the main thread,
                // tagged with the dialog class name; nothing happens if the host is not an
                // AppCompatActivity.
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.factory(bottomSheetDialogConfiguration)
                        .show(
                            appCompatActivity.supportFragmentManager,
                            VerticalBottomSheetDialog::class.java.name
                        )
                }
            }
        }
    }
}
