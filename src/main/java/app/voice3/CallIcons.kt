package app.voice3

import androidx.annotation.DrawableRes
import com.cydaza.rider.R

/**
 * The drawables of the in-app call screen: its action buttons and the image shown for the caller.
 */
object CallIcons {
    @DrawableRes val reject: Int = R.drawable.evdavel_call_reject
    @DrawableRes val answer: Int = R.drawable.evdavel_call_answer
    @DrawableRes val end: Int = R.drawable.evdavel_call_end
    @DrawableRes val driverApp: Int = R.drawable.evdavel_call_driver_app
    @DrawableRes val fallback: Int = R.drawable.evdavel_call_fallback
}
