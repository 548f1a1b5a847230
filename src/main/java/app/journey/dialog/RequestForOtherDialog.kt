/*
 * Shows a bottom sheet that asks whether the journey is for the rider or for someone else.
 * newInstance stores the origin text and two callbacks in fields. onCreateView hosts Compose
 * content that renders a FeedbackPrompt whose message shows the origin in bold. Each button runs
 * its callback and then dismisses the sheet.
 */
package app.journey.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryButton
import app.imageloader.BackPressHandler
import app.imageloader.setSystemBarsLight
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.feedback.FeedbackPrompt
import theme3.CydazaTheme

class RequestForOtherDialog: BottomSheetDialogFragment(), BackPressHandler {
    /**
     * Stays null unless newInstance sets it. It is invoked with ?. so a missing callback only
     * dismisses the sheet.
     */
    private var onJourneyForMe: (() -> Unit)? = null
    private var onJourneyForOthers: (() -> Unit)? = null
    /**
     * Inserted into the message and bolded. A null origin becomes an empty string through orEmpty.
     */
    private var origin: String? = null

    @Composable
    private fun SheetContent() {
        CydazaTheme {
            DialogBody()
        }
    }

    @Composable
    private fun DialogBody() {
        // Clips only the top corners to 12dp, matching a sheet that rises from the bottom edge.
        FeedbackPrompt(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            icon = RequestForOtherDialogSingletons.requestForOthersImageLambda,
            title = stringResource(id = R.string.guest_rider_details_title),
            description = buildHighlightedMessage(
                    fullText = stringResource(id = R.string.setup_journey_order_for_other_dialog_message, origin.orEmpty()),
                    origin = origin.orEmpty()
            ),
            actions = { DialogActions() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the transparent bottom sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent { SheetContent() }
        }
    }

    @Composable
    private fun ColumnScope.DialogActions() {
        PrimaryButton(
            text = stringResource(id = R.string.setup_journey_order_for_other_dialog_for_other),
            onClick = {
                onForOthersClick()
            }
        )
        SecondaryButton(
            text = stringResource(id = R.string.setup_journey_order_for_other_dialog_for_me),
            onClick = {
                onForMeClick()
            }
        )
    }

    /**
     * Runs the caller's callback first and then closes the sheet.
     */
    private fun onForOthersClick() {
        onJourneyForOthers?.invoke()

        dismiss()
    }

    private fun onForMeClick() {
        onJourneyForMe?.invoke()

        dismiss()
    }

    /**
     * Runs on every start, so the system bar setting is applied again each time the sheet returns
     * to view.
     */
    override fun onStart() {
        super.onStart()
        setSystemBarsLight()
    }
    fun buildHighlightedMessage(
        fullText: String,
        origin: String
    ): AnnotatedString {
        // indexOf finds the first match. With "Pick up at Main St?" and "Main St", start is 11 and
        // the bold span covers 11 to 18, end exclusive. An empty origin gives start 0 and an empty
        // span.
        val start = fullText.indexOf(origin)
        return buildAnnotatedString {
            append(fullText)
            if (start != -1) {
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = start,
                    end = start + origin.length
                )
            }
        }
    }

    companion object {
        /**
         * This is the only code that fills in origin and the callbacks. Calling the bare
         * constructor leaves them all null.
         */
        fun newInstance(origin: String, journeyForMe: () -> Unit, journeyForOthers: () -> Unit): RequestForOtherDialog {
            return RequestForOtherDialog().apply {
                this.origin = origin
                this.onJourneyForOthers = journeyForOthers
                this.onJourneyForMe = journeyForMe
            }
        }
    }
}
