/*
 * Renders an authenticator form screen with a fixed header, a scrolling list of input fields and a
 * footer holding optional legal text and a continue button. AuthenticatorFormScreen reads
 * everything it shows from AuthenticatorFormViewState and hands every user action back through its
 * callbacks. The only state kept here is per-field UI state: a focus requester and a flag that
 * records the first edit. Each field reports its type once through onStartTyping on its first
 * edit, then forwards every edit with its FormField. The last field's keyboard action calls
 * onLastItemDoneAction, while earlier fields move focus down, and taps on the two tagged spans in
 * the legal text fire the policy or terms callbacks.
 */
package authenticator.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton

import auth2.FormField

import collections.ListUtils

import design.forms.LoaderLabeledEditText

import theme3.CydazaThemeAccess

/**
 * Stacks header, content and footer in one full-size column. Only the content list is weighted, so
 * the header and footer keep their natural height and the fields scroll in whatever height is
 * left.
 */
@Composable
@Suppress("MagicNumber", "LongMethod")
internal fun AuthenticatorFormScreen(
    modifier: Modifier = Modifier,
    viewState: AuthenticatorFormViewState,
    focusManager: FocusManager,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onValueChange: (FormField, String) -> Unit,
    onStartTyping: (AuthenticatorFieldType) -> Unit,
    onLastItemDoneAction: () -> Unit,
    onEmailPolicyLinkClick: () -> Unit,
    onEmailTermsLinkClick: () -> Unit,
    onReportProblemClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Created at screen level and passed down, so the list's scroll state is remembered across
        // recompositions of this column.
        val listState = rememberLazyListState()

        HeaderForm(
            showReportText = viewState.showReportText,
            title = viewState.title,
            subtitle = viewState.subtitle,
            onBackClick = onBackClick,
            onReportProblemClick = onReportProblemClick,
        )

        ContentForm(
            listState = listState,
            viewState = viewState,
            focusManager = focusManager,
            onValueChange = onValueChange,
            onStartTyping = onStartTyping,
            onLastItemDoneAction = onLastItemDoneAction,
        )

        FooterForm(
            viewState = viewState,
            onContinueClick = onContinueClick,
            onEmailPolicyLinkClick = onEmailPolicyLinkClick,
            onEmailTermsLinkClick = onEmailTermsLinkClick,
        )
    }
}

/**
 * The back button sits at the start of the top row. When showReportText is true, SpaceBetween
 * pushes the report text to the opposite edge, and the text is centred vertically against the 48dp
 * button.
 */
@Composable
private fun HeaderForm(
    modifier: Modifier = Modifier,
    showReportText: Boolean,
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
    onReportProblemClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left2),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }

            if (showReportText) {
                // With indication set to null, taps on the report text give no ripple or other
                // visual feedback. The interaction source is remembered so the same instance is
                // reused on each recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                Text(
                    text = stringResource(R.string.login_form_report_problems),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onReportProblemClick,
                        ),
                    color = CydazaThemeAccess.colors.accent,
                    style = CydazaThemeAccess.typography.body,
                )
            }
        }

        Text(
            text = title,
            modifier = Modifier
                .testTag("auth_form_title")
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.title,
        )

        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = CydazaThemeAccess.colors.textSecondary,
            style = CydazaThemeAccess.typography.body,
        )

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Declared on ColumnScope so that weight(1f) can be applied. This lets the list fill the height
 * between the header and the footer instead of pushing the footer off screen.
 */
@Composable
private fun ColumnScope.ContentForm(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    viewState: AuthenticatorFormViewState,
    focusManager: FocusManager,
    onValueChange: (FormField, String) -> Unit,
    onStartTyping: (AuthenticatorFieldType) -> Unit,
    onLastItemDoneAction: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.weight(1f),
        state = listState,
    ) {
        itemsIndexed(
            items = viewState.fields,
        ) { index, field ->
            val focusRequester = remember { FocusRequester() }
            // Makes onStartTyping fire only for the first edit while this item's remembered state
            // lasts. Later edits skip straight to onValueChange.
            val startTyping = remember { mutableStateOf(false) }

            // Only the first field takes focus when the form appears
            LaunchedEffect(focusRequester) {
                // The effect is keyed on a requester that is remembered per item, so it runs when
                // the item enters composition, not on every recomposition.
                if (index == 0) {
                    focusRequester.requestFocus()
                }
            }

            // The focusRequester modifier ties this field to the requester above; requestFocus
            // only works once that modifier is attached.
            LoaderLabeledEditText(
                modifier = Modifier
                    .testTag("auth_form_input_field_${field.field.name}")
                    .padding(vertical = 8.dp, horizontal = 16.dp)
                    .focusRequester(focusRequester),
                value = field.text.orEmpty(),
                onValueChange = {
                    if (!startTyping.value) {
                        // The flag is set before the callback runs, so a later edit sees it as
                        // true and never reports the start of typing a second time.
                        startTyping.value = true
                        onStartTyping(field.type)
                    }
                    onValueChange(field.field, it)
                },
                enabled = !viewState.isLoading,
                isError = field.error != null,
                supportingText = field.error,
                labelText = field.label,
                keyboardOptions = KeyboardOptions(
                    imeAction = if (index == ListUtils.lastItemIndex(viewState.fields)) ImeAction.Send else ImeAction.Next,
                    keyboardType = field.type.getKeyboardType(),
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onSend = { onLastItemDoneAction() },
                ),
            )
        }
    }
}

/**
 * Padding is applied before the background, so the 16dp outer margin is left unpainted and the
 * background covers only the inner content.
 */
@Composable
private fun FooterForm(
    modifier: Modifier = Modifier,
    viewState: AuthenticatorFormViewState,
    onContinueClick: () -> Unit,
    onEmailPolicyLinkClick: () -> Unit,
    onEmailTermsLinkClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(CydazaThemeAccess.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (viewState.includeLegalText) {
            val annotatedString = buildLegalText()
            ClickableText(
                text = buildLegalText(),
                modifier = Modifier.fillMaxWidth(),
                style = CydazaThemeAccess.typography.caption.copy(textAlign = TextAlign.Center),
            ) {
                // The handler receives the tapped character offset. Querying a range that starts
                // and ends at that offset returns an annotation only when the tap lands inside a
                // span tagged in buildLegalText. Example: in the disclaimer traced below, offset
                // 27 is inside "Privacy", so onEmailPolicyLinkClick runs. A tap on plain text
                // matches neither tag and does nothing.
                annotatedString
                    .getStringAnnotations("PrivacyPolicy", it, it)
                    .firstOrNull()
                    ?.let { onEmailPolicyLinkClick() }

                // The two tagged spans do not overlap, so at most one of the two link callbacks
                // runs per tap.
                annotatedString
                    .getStringAnnotations("TermsOfUse", it, it)
                    .firstOrNull()
                    ?.let { onEmailTermsLinkClick() }
            }

            Spacer(Modifier.height(16.dp))
        }

        // The enabled state and the loading spinner come straight from the view state; this
        // composable makes no decision of its own about either.
        PrimaryButton(
            modifier = Modifier
                .testTag("auth_form_continue_button"),
            text = stringResource(R.string.login_continue_button),
            enabled = viewState.continueButtonEnabled,
            loading = viewState.isLoading,
            onClick = onContinueClick,
        )
    }
}

/**
 * Formats the disclaimer with both link texts inserted, then splits it at the first occurrence of
 * each link text. This needs both texts present, with the privacy text before the terms text. If
 * either is missing, indexOf returns -1 and substring throws; if the order is reversed, the middle
 * substring's start exceeds its end and also throws.
 */
@Composable
private fun buildLegalText(): AnnotatedString {
    val privacyPolicy = stringResource(R.string.login_privacy_policy)
    val termsOfUse = stringResource(R.string.signup_terms_of_use)
    val text = stringResource(
        R.string.signup_email_verification_disclaimer,
        privacyPolicy,
        termsOfUse
    )

    // Splits the disclaimer around both link texts so each one carries its own click annotation
    return buildAnnotatedString {
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.textSecondary)) {
            // Example: for "By continuing you accept Privacy and Terms." the privacy text starts
            // at index 25, so the prefix is the first 25 characters.
            append(text.substring(0, text.indexOf(privacyPolicy)))
        }
        // The annotation is pushed before the link and popped right after it, so its range covers
        // exactly the link characters. Its tag is the string the footer's click handler queries.
        pushStringAnnotation(tag = "PrivacyPolicy", annotation = "PrivacyPolicy")
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.accent)) {
            append(privacyPolicy)
        }
        pop()
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.textSecondary)) {
            // Continuing the example, the middle part runs from 25 + 7 = 32 up to where the terms
            // text starts at 37, which gives " and ".
            append(text.substring(text.indexOf(privacyPolicy) + privacyPolicy.length, text.indexOf(termsOfUse)))
        }
        pushStringAnnotation(tag = "TermsOfUse", annotation = "TermsOfUse")
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.accent)) {
            append(termsOfUse)
        }
        pop()
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.textSecondary)) {
            // In the example, the tail starts at 37 + 5 = 42 and is just ".".
            append(text.substring(text.indexOf(termsOfUse) + termsOfUse.length))
        }
    }
}
