/*
 * Holds the request-for-others illustration as one shared composable lambda, which
 * RequestForOtherDialog passes to FeedbackPrompt as its icon.
 */
package app.journey.dialog

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

/**
 * Kotlin singletons
 */
object RequestForOtherDialogSingletons {
    /**
     * Created once with the object, so every recomposition passes the same lambda instance.
     */
    val requestForOthersImageLambda = @Composable { RequestForOthersImage() }

    @Composable
    fun RequestForOthersImage() {
        Image(
            painter = painterResource(id = R.drawable.il_request_for_others),
            contentDescription = null
        )
    }
}
