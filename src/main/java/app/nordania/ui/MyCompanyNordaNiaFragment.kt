/*
 * Shows the company invoice screen as a Compose view inside a fragment and passes every user
 * action to the presenter, which holds all screen state. The composable reads the presenter's
 * MutableState, so each change the presenter makes recomposes the screen. Loading starts from the
 * composable. Errors come back through showMessage as snackbars.
 */
package app.nordania.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.presentation.base.BaseFragment2 as BaseComposeFragment
import com.cydaza.rider.R
import app.lifecycle.PresenterField as InjectPresenter
import javax.inject.Inject
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import app.imageloader.TextWrapper
import theme.AppTheme

class MyCompanyNordaNiaFragment : BaseComposeFragment(),
    NordaNiaMessageView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MyCompanyNordaNiaPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition stays alive until the fragment's view lifecycle is destroyed, not only
        // until the view leaves the window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {

            // The composable reads the presenter's live state object rather than a copy, so
            // presenter updates reach the screen without further wiring.
            val state: MutableState<NordaNiaState> = presenter.getState()
            AppTheme(view.resources.getBoolean(R.bool.dark_theme_enabled)) {
                renderScreen(state)
            }
        }
        return view
    }

    @Composable
    fun renderScreen(state: MutableState<NordaNiaState>) {

        // Keyed on Unit, this runs once each time the composition is created, so page 1 is
        // requested on first display and again after the view is recreated, but not on
        // recomposition.
        LaunchedEffect(key1 = Unit) { onRefresh() }
        invoicesScreen(
            state = state.value,
            onBackClicked = { onBackClick() },
            onHelpClicked = { onHelpUrl() },
            onRetryClicked = { onRefresh() },
            onInvoiceClicked = { invoiceId -> openInvoice(invoiceId) },
            onPreferencesClicked = { onHelp() },
            onNavigateToWebClicked = { invoiceUrl -> openReceiptUrl(invoiceUrl) },
            onPageScrolledDown = { page -> loadPage(page) }
        )
    }

    override fun getLayoutResId(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This lookup overwrites whatever injection put in the field, so the presenter is set
        // before onCreateView reads it.
        presenter = findPresenter() as MyCompanyNordaNiaPresenter
    }

    override fun onBackPressed(): Boolean {
        onBackClick()
        // Back is always reported as handled, and navigation is left to the presenter.
        return true
    }

    private fun onRefresh() {
        presenter.loadPage(1)
    }

    private fun onHelpUrl() {
        presenter.openHelpUrl()
    }

    fun onHelp() {
        presenter.openSupport()
    }

    private fun onBackClick() {
        presenter.goBack()
    }

    override fun showMessage(message: String) {
        // Once the view is destroyed, getView() is null and the message is dropped.
        getView()?.let { SnackbarHost.show(it, SnackbarMessage(TextWrapper(message), SnackbarType.ERROR)) }
    }

    fun loadPage(page: Int) = presenter.loadPage(page)

    fun openInvoice(invoiceId: String) = presenter.loadInvoice(invoiceId)

    fun openReceiptUrl(invoiceUrl: String) = presenter.openUrl(invoiceUrl)
}
