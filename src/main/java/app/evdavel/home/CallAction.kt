/*
 * Describes the buttons of the call screen: each constant pairs an icon and label resource with
 * the HomeAction that EvdaVelViewModel.handleIntent receives when the button is used.
 */
package app.evdavel.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.voice3.CallIcons
import app.voice3.CallTexts

/**
 * Icon and text are Android resource ids, not the drawables or strings themselves.
 */
sealed class CallAction(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val intent: HomeAction,
) {

    data object RejectCall : CallAction(
        icon = CallIcons.reject,
        text = CallTexts.reject,
        intent = HomeAction.RejectCall,
    )

    data object AnswerCall : CallAction(
        icon = CallIcons.answer,
        text = CallTexts.answer,
        intent = HomeAction.AnswerCall,
    )

    data object EndCall : CallAction(
        icon = CallIcons.end,
        text = CallTexts.end,
        intent = HomeAction.EndCall,
    )
}
