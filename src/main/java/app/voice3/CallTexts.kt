package app.voice3

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The strings of the in-app call screen: its action labels, the title for each call phase and the
 * subtitle naming the other side.
 */
object CallTexts {
    @StringRes val reject: Int = R.string.evdavel_call_reject
    @StringRes val answer: Int = R.string.evdavel_call_answer
    @StringRes val end: Int = R.string.evdavel_call_end
    @StringRes val outgoingTitle: Int = R.string.evdavel_call_outgoing_title
    @StringRes val incomingTitle: Int = R.string.incoming_call_title
    @StringRes val ongoingTitle: Int = R.string.evdavel_call_ongoing_title
    @StringRes val driverAppSubtitle: Int = R.string.evdavel_call_driver_app_subtitle
    @StringRes val defaultSubtitle: Int = R.string.evdavel_call_default_subtitle
}
