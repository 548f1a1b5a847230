/*
 * Draws the phone verification code screen: a header with a back button, a title and a subtitle
 * that highlights the phone number; a code entry view; a countdown or a resend link; and buttons
 * pinned at the bottom. All data comes from a VerificationCodeViewState, and every user action
 * leaves through a callback. Apart from scroll position and remembered objects, the screen holds
 * no state of its own. The code field is a classic Android View hosted through AndroidView, and it
 * only receives state that changed since its last update. Dialogs are composed after the main
 * column, and at most one is shown at a time.
 */
package authenticator.verificationcode

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.clickableOnce
import app.design.theme.AppTheme
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField

/**
 * The caller supplies the three FocusRequesters and must attach them to focus logic of its own.
 * titleFocusRequester ends up on the subtitle Text inside HeaderForm, not on the title.
 */
@Composable
fun AuthenticatorVerificationCodeScreen(
    modifier: Modifier = Modifier,
    state: VerificationCodeViewState,
    rootFocusRequester: FocusRequester,
    titleFocusRequester: FocusRequester,
    continueFocusRequester: FocusRequester,
    onBackClick: () -> Unit,
    onResendClick: () -> Unit,
    onOtpProviderClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCodeSend: () -> Unit,
    onCodeComplete: (String) -> Unit,
    onCodeUncomplete: () -> Unit,
    onCodeResendClick: (String) -> Unit,
    onCodeResendDismiss: () -> Unit,
    onOtpProviderHintOpenClick: () -> Unit,
    onOtpProviderHintDismiss: () -> Unit,
) {

    // The root Column is focusable through rootFocusRequester, so focus can rest on the screen
    // itself rather than on any child.
    Column(
        modifier = modifier
            .focusRequester(rootFocusRequester)
            .focusable()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val scrollState = rememberScrollState()
        // This state is rebuilt only when one of these four fields changes. It keys the remembered
        // update lambda below, so AndroidView gets a new update block only when something relevant
        // to the code field changes.
        val codeFieldState = remember(
            state.isLoading, state.code, state.codeErrorMessage, state.focusOnField
        ) {
            CodeFieldState(state.isLoading, state.code, state.codeErrorMessage, state.focusOnField)
        }

        HeaderForm(
            titleFocusRequester = titleFocusRequester,
            title = stringResource(R.string.signin_phone_verification_confirmation_code_title),
            subtitle = buildAnnotatedSubtitle(
                phoneNumber = state.phoneNumberFormatted,
                codeProviderText = state.codeProviderText
            ),
            onBackClick = onBackClick
        )
        // weight(1f) gives this scrolling column all the height between the header and the bottom
        // buttons, which keeps the buttons pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val commonModifier = Modifier
                .testTag("auth_verification_code_code_field")
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
            AndroidView(
                factory = remember(onCodeSend, onCodeComplete, onCodeUncomplete) {
                    {
                        // The view's callbacks are assigned only here, when it is created.
                        // ContextThemeWrapper makes the view resolve its attributes from
                        // R.style.CydazaTheme.
                        FormVerificationCodeField(ContextThemeWrapper(it, R.style.CydazaTheme))
                            .apply {
                                id = R.id.codeField
                                this.onCodeSent = onCodeSend
                                this.onCodeCompleted = onCodeComplete
                                this.onCodeUncompleted = onCodeUncomplete
                                // resetFields runs after the callbacks are assigned, so any
                                // callback it triggers already reaches the caller's handlers.
                                resetFields()
                            }
                    }
                },
                modifier = commonModifier,
                update = remember(codeFieldState) {
                    { view: FormVerificationCodeField ->
                        // The last applied state is kept in the view tag so only changes are pushed to the view
                        val lastState = view.tag as CodeFieldState?
                        if (lastState?.isLoading != codeFieldState.isLoading) {
                            // On the first update the tag is null, so each of the four comparisons
                            // differs and every property is pushed. For example, with isLoading
                            // false, code "", an empty error and focusOnField false, this calls
                            // enableFields, setCode(""), hideError and no focus call.
                            if (codeFieldState.isLoading) {
                                view.disableFields()
                            } else {
                                view.enableFields()
                            }
                        }
                        if (lastState?.code != codeFieldState.code) {
                            view.setCode(codeFieldState.code)
                        }
                        if (lastState?.codeErrorMessage != codeFieldState.codeErrorMessage) {
                            // An empty message means no error. Changing from one non-empty message
                            // to another shows the new message again.
                            if (codeFieldState.codeErrorMessage.isNotEmpty()) {
                                view.showError(codeFieldState.codeErrorMessage)
                            } else {
                                view.hideError()
                            }
                        }
                        // Focus is only pushed when focusOnField turns true. Turning it false
                        // leaves focus where it is.
                        if (lastState?.focusOnField != codeFieldState.focusOnField) {
                            if (codeFieldState.focusOnField) {
                                // Focus moves to field index 0 first, then hideKeyboard is called.
                                view.focusField(0)
                                view.hideKeyboard()
                            }
                        }
                        // The tag is written only after all pushes, so the next update compares
                        // against what was actually applied.
                        view.tag = codeFieldState
                    }
                }
            )
            // The countdown fades in over 200 ms but disappears instantly with tween(0). Because
            // of this, it never fades out on top of the resend link as that link appears.
            AnimatedVisibility(
                visible = state.showCountdown,
                enter = fadeIn(animationSpec = tween(200)),
                exit = fadeOut(animationSpec = tween(0))
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = buildRemainingTime(state.remainingTime),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.body
                )
            }
            AnimatedVisibility(
                visible = state.showResendButton,
                enter = fadeIn(animationSpec = tween(200)),
                exit = fadeOut(animationSpec = tween(0))
            ) {
                Text(
                    modifier = Modifier
                        .testTag("auth_verification_code_resend_button")
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickableOnce(
                            enabled = !state.isLoading,
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onResendClick
                        ),
                    text = stringResource(R.string.signin_phone_verification_code_not_received),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.body
                )
            }
        }
        // The modifier applies padding before background, so the 16 dp margin stays outside the
        // painted area.
        val background = AppTheme.colors.background
        Column(
            modifier = Modifier
                .padding(all = 16.dp)
                .background(color = background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tertiary button and its spacer are composed only when the flag is set; otherwise
            // the continue button sits alone.
            if (state.otpProviderButtonVisible) {
                TertiaryButton(
                    modifier = Modifier
                        .testTag("auth_verification_code_open_otp_button"),
                    text = state.otpProviderButtonText,
                    onClick = onOtpProviderClick,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // isLoading drives both the spinner on this button and the disabled state of the code
            // field and resend link.
            PrimaryButton(
                modifier = Modifier
                    .testTag("auth_verification_code_continue_button")
                    .focusRequester(continueFocusRequester),
                text = stringResource(R.string.login_continue_button),
                enabled = state.continueButtonEnabled,
                loading = state.isLoading,
                onClick = onContinueClick,
            )
        }
    }
    // Dialogs is called outside the root Column, after it, so dialog composition does not take
    // part in the column's layout.
    Dialogs(
        resendCodeDialogState = state.resendCodeDialogState,
        otpProviderHintDialogState = state.otpProviderHintDialogState,
        onSmsClick = onCodeResendClick,
        onDismiss = onCodeResendDismiss,
        onHintOpenClick = onOtpProviderHintOpenClick,
        onHintDismiss = onOtpProviderHintDismiss
    )
}

/**
 * Shows at most one dialog. If both states are non-null, the resend dialog wins and the hint
 * dialog waits until the resend state is cleared. If both are null, nothing is drawn.
 */
@Composable
fun Dialogs(
    resendCodeDialogState: ResendCodeDialogState?,
    otpProviderHintDialogState: OtpProviderHintDialogState?,
    onSmsClick: (String) -> Unit,
    onDismiss: () -> Unit,
    onHintOpenClick: () -> Unit,
    onHintDismiss: () -> Unit
) {
    if (resendCodeDialogState != null) {
        ResendCodeDialogView(
            state = resendCodeDialogState,
            onOptionSelected = onSmsClick,
            onCancelClick = onDismiss
        )
    } else {
        if (otpProviderHintDialogState != null) {
            OtpProviderHintDialogView(
                state = otpProviderHintDialogState,
                onOpenProviderClick = onHintOpenClick,
                onCancelClick = onHintDismiss
            )
        } else {
            // No drawing
        }
    }
}

@Composable
fun HeaderForm(
    modifier: Modifier = Modifier,
    titleFocusRequester: FocusRequester,
    title: String,
    subtitle: AnnotatedString = AnnotatedString(""),
    onBackClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .testTag("auth_verification_code_back_button")
                .size(48.dp)
                .clip(CircleShape),
            content = VerificationCodeComposables.backIconLambda
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = title,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.title
        )
        // The subtitle, not the title, is the focus target. Its contentDescription is set to the
        // plain text, so accessibility services read it without the styled spans.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(titleFocusRequester)
                .focusable()
                .semantics { this.contentDescription = subtitle.text },
            text = subtitle,
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Formats the resource with the provider text and the phone number, then rebuilds the result in
 * three pieces so that only the number gets the subtitle style in the onSurface color. The phone
 * number must appear literally in the formatted text for the split to work.
 */
@Composable
fun buildAnnotatedSubtitle(phoneNumber: String, codeProviderText: String): AnnotatedString {
    val annotatedSubtitle = stringResource(
        R.string.signin_phone_verification_confirmation_code_sent_via,
        codeProviderText,
        phoneNumber
    )
    return buildAnnotatedString {
        // The split uses the first occurrence of phoneNumber. If the same text appears earlier,
        // for instance inside codeProviderText, that earlier match is styled instead. An empty
        // phoneNumber matches at index 0, so the whole text stays unstyled after an empty span.
        append(annotatedSubtitle.substring(0, annotatedSubtitle.indexOf(phoneNumber)))
        withStyle(
            AppTheme.typography.subtitle.toSpanStyle()
                .copy(color = AppTheme.colors.onSurface)
        ) {
            append(phoneNumber)
        }
        // This skips past the matched number using its length and appends the rest of the text
        // unchanged.
        append(
            annotatedSubtitle.substring(
                annotatedSubtitle.indexOf(phoneNumber) + phoneNumber.length
            )
        )
    }
}

/**
 * Formats the seconds into the resource and styles the first occurrence of that number as bold in
 * the onSurface color. For example, with 42 and a formatted text of "Resend in 42 s", the range is
 * start 10, end 12. The number must appear in the formatted text.
 */
@Composable
fun buildRemainingTime(remainingTime: Long): AnnotatedString {
    val timeString = "$remainingTime"
    val annotatedSubtitle = stringResource(
        R.string.signup_phone_verification_resend_code_time_short,
        timeString
    )
    return buildAnnotatedString {
        append(annotatedSubtitle)
        // If the template itself contains the same digits before the placeholder, that earlier
        // match is the one styled.
        val start = annotatedSubtitle.indexOf(timeString)
        val end = start + timeString.length
        addStyle(
            style = SpanStyle(
                color = AppTheme.colors.onSurface,
            ),
            start = start,
            end = end
        )
        // Both styles cover the same range, and their attributes combine on those characters.
        addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold),
            start = start,
            end = end
        )
    }
}
