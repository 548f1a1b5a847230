/*
 * Shows the company home screen in Compose and turns its callbacks into calls on
 * MyCompanyHomeViewModel. The presenter field is injected and also assigned in onAttach from
 * findPresenter. Its MutableState is read during composition, so each state change recomposes
 * MyCompanyHomeScreen. On first composition the content asks the presenter to load pending
 * notifications.
 */
package companyhome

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
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import com.cydaza.rider.R
import javax.inject.Inject
import theme3.CydazaTheme

class MyCompanyHomeFragment : BaseFragment2(), StatefulView {
    override fun getLayoutResId(): Int =
        0

    @PresenterField
    @Inject
    lateinit var presenter: MyCompanyHomeViewModel

    @Composable
    private fun MyCompanyHomeContent(state: MutableState<MyCompanyHomeState>) {
        // Runs once when the content enters the composition
        LaunchedEffect(Unit) { dispatchBack() }

        MyCompanyHomeScreen(
            state = state.unwrap(),
            onItemClicked = ::dispatchAction,
            onSupportClicked = ::onRetry,
            onBackClicked = ::dismiss,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if findPresenter returns another type; presenter must
        // be set before setContent composes, because MyCompanyHomeRoot reads presenter.state.
        presenter = findPresenter() as MyCompanyHomeViewModel
    }

    override fun onBackPressed(): Boolean {
        // The system back press and the on-screen back button both go through dismiss and so both
        // call navigateBack; true marks the press as consumed.
        dismiss()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MyCompanyHomeRoot(view = this) }
        }
    }

    /**
     * Called from the LaunchedEffect keyed on Unit, so it reruns only if the content leaves and
     * re-enters composition, not on recomposition.
     */
    private fun dispatchBack() {
        presenter.loadPendingNotifications()
    }

    private fun dismiss() {
        presenter.navigateBack()
    }

    private fun onRetry() {
        presenter.onHelpClicked()
    }

    /**
     * Public, unlike the other handlers; the tapped item's action is passed to onItemClicked
     * unchanged.
     */
    fun dispatchAction(action: MyCompanyHomeItem.Action) {
        presenter.onItemClicked(action)
    }

    @Composable
    private fun MyCompanyHomeRoot(view: ComposeView) {
        val state = presenter.state
        val isDarkMode = view.resources.getBoolean(R.bool.dark_theme_enabled)
        CydazaTheme(darkTheme = isDarkMode) { MyCompanyHomeContent(state) }
    }

    /**
     * Reading value inside composition subscribes the caller to this MutableState, so a new value
     * set by the presenter triggers recomposition.
     */
    private fun MutableState<MyCompanyHomeState>.unwrap() = value
}
