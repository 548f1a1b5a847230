/*
 * Displays a Compose prompt telling the rider of a no-show, with one button that ends the journey
 * through NoShowViewModel. The view model factory is fetched in onAttach, before the lazy
 * viewModels delegate is first read in onViewCreated. onViewCreated then reports the view as shown
 * and sets the composed content into the inflated compose layout.
 */
package noshow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels

import app.binding.ViewComposeBinding
import app.design.buttons.SecondaryButton
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

import components.feedback.FeedbackPrompt

import mapstate.BaseStateFragment

import theme4.AppTheme

import viewbinding.FragmentViewBindingProperty

import com.cydaza.rider.R

/**
 * Shows the no-show notice and lets the rider acknowledge it.
 */
class NoShowFragment : BaseStateFragment() {

    /**
     * Created lazily on first access, so viewModelFactory must already be set; reading it before
     * onAttach throws because the field is lateinit.
     */
    override val viewModel: NoShowViewModel by viewModels { viewModelFactory }

    internal lateinit var viewModelFactory: RiderViewModelFactory

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    private fun setupComposedViews() {
        binding.composeView.setContent {
            AppTheme(
                isDarkMode = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                FeedbackPrompt(
                    icon = { Image(painterResource(id = R.drawable.il_journey_canceled), null) },
                    title = stringResource(R.string.view_journey_infobox_no_show_title),
                    description = stringResource(R.string.view_journey_infobox_no_show_message)
                ) {
                    // Tapping the button calls onActionTapped, which terminates the current
                    // journey.
                    SecondaryButton(
                        text = stringResource(R.string.view_journey_infobox_no_show_action_undestood),
                        onClick = viewModel::onActionTapped
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.view_compose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the content is set, so the analytics event and map centering happen each
        // time the view is created.
        viewModel.onViewShown()
        setupComposedViews()
    }
}
