/*
 * Hosts the company billing screen as a Compose view and forwards each user action to
 * MyCompanyBillingPresenter, which owns the screen state. The composable reads presenter.state, so
 * each updateState call in the presenter redraws the screen, and billing loads when the content
 * first enters composition. The presenter calls back through showMessage to show a snackbar.
 */
package app.company.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import app.imageloader.TextWrapper
import javax.inject.Inject
import app.lifecycle.PresenterField
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme4.AppTheme

class MyCompanyBillingFragment : BaseFragment2(), CompanyBillingMessageView {

    @PresenterField
    @Inject
    lateinit var presenter: MyCompanyBillingPresenter

    /**
     * Returns 0 since onCreateView below builds a ComposeView instead of inflating a layout.
     */
    override fun getLayoutResId(): Int =
        0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Overwrites the injected field with the presenter from findPresenter; the cast throws if
        // that is another type.
        presenter = findPresenter() as MyCompanyBillingPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // view starts a fresh composition and loads billing again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by presenter.state
                AppTheme(
                    isDarkModeEnabled = resources.getBoolean(R.bool.dark_theme_enabled),
                ) {
                    // Keyed on Unit, so it runs once per composition, not on each recomposition
                    // caused by state changes.
                    LaunchedEffect(Unit) {
                        loadBilling()
                    }
                    CompanyBillingScreen(
                        state = state,
                        onBackClicked = { goBack() },
                        onHelpClicked = { openHelp() },
                        onRetryClicked = { loadBilling() },
                        onEmailClicked = { onEmailSelected(it) },
                        onAddEmailClicked = { closeBilling() }
                    )
                }
            }
        }
    }

    fun loadBilling() {
        presenter.loadBilling()
    }

    fun closeBilling() {
        presenter.onCloseRequested()
    }

    fun goBack() {
        presenter.goBack()
    }

    override fun onBackPressed(): Boolean {
        goBack()

        // Returning true consumes the press, so back always goes through the presenter's
        // navigator.
        return true
    }

    fun onEmailSelected(email: BillingContactEmailState) {
        presenter.onEmailSelected(email)
    }

    fun openHelp() {
        presenter.openHelp()
    }

    override fun showMessage(message: String) {
        // Drops the message when the fragment has no view; every message is shown with the success
        // style.
        view?.apply {
            SnackbarHost.show(
                this,
                SnackbarMessage(
                    message = TextWrapper(message),
                    type = SnackbarType.SUCCESS
                )
            )
        }
    }
}
