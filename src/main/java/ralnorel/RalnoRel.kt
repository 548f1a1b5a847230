/*
 * Non-cancelable bottom sheet that renders the vehicle unlock panel in Compose and redraws it
 * whenever the presenter pushes a new UnlockVehicleState. The presenter is fetched in onAttach and
 * the Compose content is installed in onPreSetup. onStateChanged writes to Compose state, so the
 * screen recomposes. onDismiss closes the sheet when the presenter asks.
 */
package ralnorel

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import app.binding.ViewComposeBinding
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class RalnoRel : UnlockVehicleListener, BaseBottomSheetFragment() {

    override val layoutRes: Int =
        R.layout.view_compose

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)
    /**
     * Compose-observable state: assigning a new value recomposes UnlockVehicleScreen.
     */
    var uiState: UnlockVehicleState by mutableStateOf(
        UnlockVehicleState()
    )

    @PresenterField
    lateinit var presenter: UnlockVehiclePresenter

    override fun onPreSetup() {
        super.onPreSetup()
        setupOnShowListener()
        with(binding) {
            composeView.apply {
                // Keeps the composition alive until the view tree's lifecycle is destroyed, rather
                // than disposing it when the view detaches from the window.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    val isDarkThemeEnabled = composeView.resources.getBoolean(R.bool.dark_theme_enabled)
                    CydazaTheme(isDarkThemeEnabled) {
                        UnlockVehicleScreen(
                            modifier = Modifier.padding(16.dp),
                            uiState,
                        )
                    }
                }
            }
        }
    }

    fun setupOnShowListener() {
        // Clears the bottom sheet's default background once the dialog is shown
        dialog?.setOnShowListener {
            val bottomSheet =
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.background = null
            expandSheet()
        }
    }

    override fun onDismiss() {
        dismiss()
    }

    override fun onStateChanged(state: UnlockVehicleState) {
        uiState = state

    }

    companion object {
        fun newInstance(): RalnoRel {
            return RalnoRel()
                .apply {
                    // Back presses and outside taps cannot dismiss the sheet, so closing it is
                    // left to onDismiss.
                    isCancelable = false
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the base class supplies a presenter of another
        // type.
        presenter = getPresenter() as UnlockVehiclePresenter
    }
}
