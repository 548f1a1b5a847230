/*
 * Renders a screen for viewing and editing one company user: a toolbar, then either skeleton
 * placeholders while loading or a scrollable form with a user header, warnings, form fields and a
 * deactivate action. MyCompanyUserFormScreen chooses between the loading and content branches, and
 * MyCompanyUserFormContent builds field state from the form in UserFormViewState. Edits and saves
 * leave the screen only through callbacks, each carrying the map from formState.toMap(). The
 * bottom bar shows an activate button, a save button or nothing, depending on keyboard visibility,
 * user state and saveButtonEnabled. Badge colour and text come from UserState extensions covering
 * ACTIVE, PENDING and DISABLED.
 */
package app.company.userform

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.billing.form.MyCompanyToolbar
import app.company3.UserState
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryDestructiveButton
import app.design.keyboard.keyboardAsState
import app.design.modifiers.safeDrawingBottomPadding
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.galnotro.presentation.rememberFormFieldsState
import app.form2.FormField
import banner4.Banner
import divider.RiderDivider
import banner4.BannerData
import image.RemoteImage
import ui.placeholder.Placeholder
import theme3.CydazaThemeAccess

/**
 * Stateless entry point: every action is reported through a callback, and onClickBeingDisable is
 * passed on under the name onClickBeingDisabled.
 */
@Composable
fun MyCompanyUserFormScreen(
    modifier: Modifier = Modifier,
    state: UserFormViewState,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onSaveClick: (Map<String, String>) -> Unit,
    onValueChange: (Map<String, String>) -> Unit,
    onDeactivateClick: () -> Unit,
    onActivateClick: () -> Unit,
    onClickBeingDisable: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyCompanyToolbar(
            title = state.title,
            actionLabel = state.helpText,
            onActionClicked = onHelpClick,
            onBackClicked = onBackClick,
        )

        // The remembered value is rebuilt whenever state.isLoading changes, so it always matches
        // the current flag.
        val isLoading = remember(state.isLoading) { state.isLoading }
        // While loading, the content branch is not composed, so no form field state is created
        // until loading ends.
        if (isLoading) {
            MyCompanyUserFormLoadingContent()
        } else {
            MyCompanyUserFormContent(
                state = state,
                onSaveClick = onSaveClick,
                onValueChange = onValueChange,
                onClickBeingDisabled = onClickBeingDisable,
                onDeactivateClick = onDeactivateClick,
                onActivateClick = onActivateClick,
            )
        }
    }
}

@Composable
private fun MyCompanyUserFormContent(
    state: UserFormViewState,
    onSaveClick: (Map<String, String>) -> Unit,
    onValueChange: (Map<String, String>) -> Unit,
    onClickBeingDisabled: () -> Unit,
    onDeactivateClick: () -> Unit,
    onActivateClick: () -> Unit,
) {
    val listState = rememberLazyListState()
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current

    // Keyed on the form object, so a new form from the view state replaces the remembered one and
    // its fields are rebuilt.
    val riderUiForm = remember(state.riderUiForm) { state.riderUiForm }
    // A null form or null field list becomes an empty persistent list, so the field state and
    // addFormFields always receive a non-null list.
    val fields =
        riderUiForm?.fields?.toPersistentList()
            ?: persistentListOf<FormField>()
    // This single field state backs both the value-change and the save callbacks, so both report
    // the same snapshot of current values.
    val formState = rememberFormFieldsState(fields = fields)

    // The bottom inset padding is applied to the whole Scaffold, so both the bottom bar and the
    // list sit clear of system bars.
    Scaffold(
        modifier = Modifier.safeDrawingBottomPadding(),
        bottomBar = {
            val isKeyboardVisible = keyboardAsState()
            when {
                // The two conditions exclude each other: this one needs the keyboard hidden and
                // save disabled, and the next needs either one to be false. For example, a PENDING
                // user with no edits and no keyboard sees Activate, but once an edit enables save
                // the save button replaces it.
                !isKeyboardVisible.value && state.userState != UserState.ACTIVE && !state.saveButtonEnabled -> {
                    Column(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ActivationWarning()
                        Spacer(modifier = Modifier.size(16.dp))
                        // The click invokes the callback first and then clears focus from the form
                        // fields; loading reflects activateUserLoading.
                        PrimaryButton(
                            modifier =
                            Modifier
                                .testTag("mc_user_form_activate_button")
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.my_company_user_view_activate_user),
                            onClick = {
                                onActivateClick()
                                focusManager.clearFocus()
                            },
                            loading = state.activateUserLoading,
                        )
                    }
                }

                // While the keyboard is up, the save button shows even if save is disabled,
                // appearing greyed out. An ACTIVE user with the keyboard hidden and save disabled
                // matches neither branch, so the bottom bar is empty.
                isKeyboardVisible.value || state.saveButtonEnabled -> {
                    // A 0.5 dp line in the theme divider colour separates the save button from the
                    // scrolling content.
                    Spacer(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(CydazaThemeAccess.colors.divider),
                    )
                    Box(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Save sends the full map from formState.toMap(), then clears focus. The
                        // spinner follows formIsSending and the enabled state follows
                        // saveButtonEnabled.
                        PrimaryButton(
                            modifier =
                            Modifier
                                .testTag("mc_user_form_save_button")
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.generic_save),
                            onClick = {
                                onSaveClick(formState.toMap())
                                focusManager.clearFocus()
                            },
                            enabled = state.saveButtonEnabled,
                            loading = state.formIsSending,
                        )
                    }
                }
            }
        },
        content = { innerPadding ->
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The list state is remembered above the Scaffold, so scroll position survives
                // recompositions of this content.
                LazyColumn(state = listState) {
                    item {
                        MyCompanyUserFormHeader(
                            name = state.userName,
                            state = state.userState,
                            photoUrl = state.userPhotoUrl,
                        )
                    }
                    // The item is always emitted; it holds the warning only when the user being
                    // viewed is the current user.
                    item {
                        if (state.userIsMe) {
                            OwnUserWarning()
                        }
                    }
                    // The field change callback ignores which field changed and forwards the whole
                    // current map. Without a form, the fields are treated as editable.
                    addFormFields(
                        formState = formState,
                        fields = fields,
                        focusManager = focusManager,
                        isLoading = state.isLoading,
                        formReadOnly = riderUiForm?.isReadOnly ?: false,
                        onValueChange = { onValueChange(formState.toMap()) },
                        onClickBeingDisable = { onClickBeingDisabled() },
                    )
                    // Deactivation is offered only to ACTIVE or PENDING users. DISABLED users get
                    // the activate button in the bottom bar instead.
                    if (state.userState == UserState.ACTIVE || state.userState == UserState.PENDING) {
                        item {
                            RiderDivider(
                                modifier = Modifier.padding(vertical = 24.dp).padding(PaddingValues(horizontal = 16.dp)),
                            )
                        }
                        // The deactivate button is disabled for the current user, matching the
                        // own-user warning shown above the form.
                        item {
                            // Actions
                            SecondaryDestructiveButton(
                                modifier =
                                Modifier
                                    .testTag("mc_user_form_deactivate_button")
                                    .padding(horizontal = 16.dp),
                                text = stringResource(id = R.string.my_company_user_view_deactivate_user),
                                onClick = onDeactivateClick,
                                loading = state.deactivateUserLoading,
                                enabled = !state.userIsMe,
                            )
                            // Adds 24 dp of space below the deactivate button at the end of the
                            // list.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        },
    )
}

/**
 * Skeleton that mirrors the real layout: two text bars beside a round avatar, then two 56 dp
 * blocks standing for form fields.
 */
@Composable
private fun MyCompanyUserFormLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Placeholder(
                    width = 200.dp,
                    height = 16.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Placeholder(
                    width = 100.dp,
                    height = 16.dp,
                )
            }
            // A corner radius of 32 dp on a 64 dp square makes a circle, matching the 64 dp avatar
            // in the header.
            Placeholder(
                width = 64.dp,
                height = 64.dp,
                cornerRadius = 32.dp,
            )
        }

        Spacer(modifier = Modifier.height(22.dp))
        Placeholder(height = 56.dp)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(height = 56.dp)
    }
}

/**
 * The text column takes weight 1f, so it fills whatever width the 64 dp avatar leaves. Long names
 * are cut to one ellipsized line instead of pushing the avatar aside.
 */
@Composable
internal fun MyCompanyUserFormHeader(
    modifier: Modifier = Modifier,
    name: String,
    state: UserState,
    photoUrl: String,
) {
    Row(
        modifier =
        modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ).fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // LeftColumn
        Column(
            modifier =
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                color = CydazaThemeAccess.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CydazaThemeAccess.typography.headline(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The badge sits 8 dp below the name and takes its colours and label from the user
            // state.
            MyCompanyUserFormStateBadge(
                state = state,
            )
        }

        // RightColumn
        if (photoUrl.isNotBlank()) {
            // Used only for a non-blank URL; an empty or whitespace-only photoUrl falls back to
            // the local empty-avatar drawable below, which is not clipped.
            RemoteImage(
                url = photoUrl,
                contentDescription = null,
                modifier =
                Modifier
                    .size(64.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_empty_avatar),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
        }
    }
}

/**
 * A small label with 4 dp rounded corners, whose background, text and text colour all come from
 * the UserState extensions below.
 */
@Composable
internal fun MyCompanyUserFormStateBadge(
    modifier: Modifier = Modifier,
    state: UserState,
) {
    Box(
        modifier =
        modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = state.getStateBackgroundColor()),
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label is upper-cased the same way on
        // every device locale.
        Text(
            modifier =
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = state.getStateText().uppercase(),
            color = state.getStateTextColor(),
            style = CydazaThemeAccess.typography.label(),
        )
    }
}

/**
 * Warning banner with its own 16 dp horizontal and 8 dp vertical padding, since it sits directly
 * in the list.
 */
@Composable
private fun OwnUserWarning(modifier: Modifier = Modifier) {
    Banner(
        modifier =
        modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
        data =
        BannerData(
            description = stringResource(R.string.my_company_user_view_not_allowed_banner_text),
            style = BannerData.Style.Warning,
        ),
    )
}

/**
 * Must be composable because it reads theme colours. The when is an expression, so adding a
 * UserState value without a branch fails to compile.
 */
@Composable
private fun UserState.getStateBackgroundColor() =
    when (this) {
        UserState.ACTIVE -> CydazaThemeAccess.colors.badgeActiveBackground
        UserState.PENDING -> CydazaThemeAccess.colors.badgePendingBackground
        UserState.DISABLED -> CydazaThemeAccess.colors.badgeDisabledBackground
    }

/**
 * Reads the label from string resources, so it must run inside composition.
 */
@Composable
private fun UserState.getStateText() =
    when (this) {
        UserState.ACTIVE -> stringResource(R.string.my_company_user_view_label_active)
        UserState.PENDING -> stringResource(R.string.my_company_user_view_label_pending)
        UserState.DISABLED -> stringResource(R.string.my_company_user_view_label_deactivated)
    }

@Composable
private fun UserState.getStateTextColor() =
    when (this) {
        UserState.ACTIVE -> CydazaThemeAccess.colors.badgeActiveText
        UserState.PENDING -> CydazaThemeAccess.colors.badgePendingText
        UserState.DISABLED -> CydazaThemeAccess.colors.badgeDisabledText
    }

/**
 * No padding of its own: its only caller, the bottom bar Column, supplies 16 dp on each side.
 */
@Composable
private fun ActivationWarning(modifier: Modifier = Modifier) {
    Banner(
        modifier = modifier,
        data =
        BannerData(
            description = stringResource(R.string.my_company_user_view_enable_user_banner_text),
            style = BannerData.Style.Warning,
        ),
    )
}
