/*
 * Shows the rider a driver-cancelled screen by filling userPromptView with an image, a title, a
 * message and action buttons. showCancelReason builds fixed local content with two buttons, while
 * showDriverCancelStateOob builds everything from DriverCancelOob data. Both send button taps to
 * presenter::onActionTapped, so onAttach must assign presenter before either is called. In both,
 * dismissing closes the fragment and records the driver-cancel analytics event.
 */
package com.cydaza.rider.presentation.states.drivercancel

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.FinishedFragment
import app.lifecycle.PresenterField as InjectField
import com.cydaza.rider.domain.state.oob.DriverCancelActionKey
import com.cydaza.rider.domain.state.oob.DriverCancelOob
import com.cydaza.rider.extensions.setOnDismissListener
import com.cydaza.rider.presentation.customviews.user_prompt_view.ButtonStyle
import com.cydaza.rider.presentation.customviews.user_prompt_view.InfoBoxConfiguration
import com.cydaza.rider.presentation.customviews.user_prompt_view.UserPromptViewActionConfiguration
import com.cydaza.rider.presentation.model.ImageModel
import com.cydaza.rider.presentation.model.TextWrapper
import com.cydaza.common.ConfirmPriceAnalyticsEvent
import kotlinx.android.synthetic.main.fragment_driver_cancel_state.*

class DriverCancelFragment : FinishedFragment(), DriverCancelView {

    @InjectField
    override lateinit var presenter: DriverCancelPresenter
    override val layoutRes: Int = R.layout.fragment_driver_cancel_state

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Overwrites the injected field with the shared base presenter; the cast throws if
        // injectedPresenter is not a DriverCancelPresenter.
        presenter = injectedPresenter as DriverCancelPresenter
    }

    override fun showCancelReason(cancelReason: String?) {
        val imageModel = ImageModel.DrawableImage(R.drawable.il_journey_canceled)
        // cancelReason is passed along with the title resource and may be null.
        val titleWrapper = TextWrapper(R.string.driver_cancel_title, cancelReason)
        val messageWrapper = TextWrapper(R.string.driver_cancel_message)

        val returnHome = TextWrapper(R.string.driver_cancel_return_home)
        // The RETURN_HOME and TRY_AGAIN key values let onActionTapped tell the two buttons apart.
        val returnHomeAction = UserPromptViewActionConfiguration(value = DriverCancelActionKey.RETURN_HOME.value, text = returnHome, style = ButtonStyle.SECONDARY)

        val tryAgain = TextWrapper(R.string.driver_cancel_action_order_again)
        val tryAgainAction = UserPromptViewActionConfiguration(value = DriverCancelActionKey.TRY_AGAIN.value, text = tryAgain, style = ButtonStyle.PRIMARY)

        val infoBoxConfiguration = InfoBoxConfiguration(
                image = imageModel,
                title = titleWrapper,
                actionHandler = presenter::onActionTapped,
                actions = listOf(returnHomeAction, tryAgainAction),
                message = messageWrapper
        )
        userPromptView.setConfiguration(infoBoxConfiguration)
        // The dismiss listener is set only inside the image-loaded callback, so dismissing before
        // the image has loaded neither closes the fragment nor tracks the event.
        userPromptView.setOnImageLoaded {
            userPromptView.setOnDismissListener {
                dismissFragment()
                // With a null confirmPricePresenter the event is skipped, but the fragment is
                // still dismissed.
                confirmPricePresenter?.trackEvent(ConfirmPriceAnalyticsEvent.DRIVER_CANCEL.code)
            }
        }
    }

    override fun showDriverCancelStateOob(driverCancelOob: DriverCancelOob) {
        // A null imageUrl gives a null image, and a null message gives no message wrapper.
        val imageModel = driverCancelOob.imageUrl?.let { ImageModel.UrlImage(it) }
        val titleWrapper = TextWrapper(text = driverCancelOob.title)
        val messageWrapper = driverCancelOob.message?.let { TextWrapper(text = it) }
        val infoBoxActions = mutableListOf<UserPromptViewActionConfiguration>()

        driverCancelOob.actions.forEach {
            // Actions keep the order of driverCancelOob.actions, and an empty list gives no
            // buttons. A styleKey that fromValue cannot match falls back to SECONDARY.
            infoBoxActions.add(UserPromptViewActionConfiguration(it.id, it.value, TextWrapper(text = it.text), ButtonStyle.fromValue(it.styleKey) ?: ButtonStyle.SECONDARY))
        }
        val infoBoxConfiguration = InfoBoxConfiguration(
                imageModel,
                titleWrapper,
                actionHandler = presenter::onActionTapped,
                message = messageWrapper,
                actions = infoBoxActions
        )
        userPromptView.setConfiguration(infoBoxConfiguration)
        userPromptView.setOnImageLoaded {
            // Same dismiss wiring as in showCancelReason, including the wait for the image to
            // load.
            userPromptView.setOnDismissListener {
                dismissFragment()
                confirmPricePresenter?.trackEvent(ConfirmPriceAnalyticsEvent.DRIVER_CANCEL.code)
            }
        }
    }
}
