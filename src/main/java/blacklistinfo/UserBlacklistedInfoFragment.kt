/*
 * Shows a map screen whose Compose content is a feedback prompt with the blacklist title, message
 * and remote icon, plus a contact button. The presenter pushes data in through
 * showBlacklistInformation and moves the camera through centerMap. The contact tap goes back to
 * presenter.onContactButtonTapped. The order of calls matters: onAttach injects the presenter
 * before onViewCreated builds the Compose tree, and that tree reads the presenter. infoState is
 * the only state shared between the presenter callbacks and the composables.
 */
package blacklistinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.lifecycle.PresenterField
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import com.cydaza.rider.R
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.slideup.SliderContainer
import components.feedback.FeedbackPrompt
import image.RemoteImage
import theme4.CydazaTheme
import ui.map.BaseMapFragment
import ui.map.MapPresenter
import viewbinding.FragmentViewBindingProperty

class UserBlacklistedInfoFragment : BaseMapFragment(), BlacklistView {

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    @PresenterField override lateinit var presenter: BlacklistPresenter

    /**
     * Compose snapshot state: assigning a new value from showBlacklistInformation recomposes every
     * composable below that reads title, message or icon. Until the presenter pushes data, the
     * prompt renders the default state.
     */
    private var infoState by mutableStateOf(UserBlacklistInformationState())

    override val layoutId: Int = R.layout.view_compose

    /**
     * This is a getter, so each access builds a fresh HandlerState with the handle shown and a
     * corner radius of 12.
     */
    override val sliderConfig get() = SliderContainer.HandlerState(
        isVisible = true,
        cornerRadius = 12F
    )

    override fun centerMap(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel) {
        // The camera is moved inside runOnMap, so the move acts on the map instance that helper
        // hands to the lambda.
        runOnMap { map -> map.centerMapCameraAtPoint(mapPoint, zoomLevel, animated) }
    }

    override fun showBlacklistInformation(info: UserBlacklistInformationState) {
        infoState = info
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be assigned here, before onViewCreated builds content that reads it.
        // If the injected object is not a BlacklistPresenter, the cast throws a
        // ClassCastException.
        presenter = injectPresenter() as BlacklistPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set only after the base class has created the view, so the binding's
        // composeView can be resolved.
        setupComposedViews()
    }

    private fun setupComposedViews() {
        binding.composeView.setContent {
            ComposeContent()
        }
    }

    @Composable
    private fun ComposeContent() = CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
        ComposeScaffold()
    }

    @Composable
    private fun ComposeScaffold() {
        // The click reference is kept across recompositions
        val onActionClick = remember { presenter::onContactButtonTapped }
        FeedbackPrompt(
            title = infoState.title,
            description = infoState.message,
            icon = { ComposeTitleImage() },
            actions = { ComposeContactButton(onActionClick) }
        )
    }

    @Composable
    private fun ComposeTitleImage() {
        val imageModifier = Modifier
            .fillMaxWidth()
            .height(120.dp)

        // A null content description marks the image as decorative for accessibility services.
        RemoteImage(
            infoState.icon,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
    }

    /**
     * The ColumnScope receiver lets this be called only from a column-scoped slot, such as the
     * actions lambda of FeedbackPrompt.
     */
    @Composable
    private fun ColumnScope.ComposeContactButton(
        onClick: () -> Unit
    ) = PrimaryButton(
        text = stringResource(R.string.user_blacklisted_info_contact_button),
        onClick = onClick
    )
}
