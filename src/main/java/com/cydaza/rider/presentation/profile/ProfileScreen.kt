/*
 * Draws the profile from ProfileScreenState and routes each control to ProfileViewModel through a
 * small handler object or a method reference. The state's flags choose one of three bodies: a
 * spinner while loading, a retry message on a generic error, or else the form. Text fields share
 * one renderer for value, enablement, error and verified mark, with a note drawn below each.
 * Dialogs are drawn outside the scrolling column, and each is guarded by its own flag, so several
 * can appear at once.
 */
package com.cydaza.rider.presentation.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permissions.ProfileFieldValue
import app.permissions.ProfileScreenState
import avatar.AvatarViewWithPlaceHolderIcon
import com.cydaza.rider.R
import image.RemoteImage

/**
 * The profile as the rider sees it: the loading and error views, then the avatar, the fields that the state holds
 * (name, surname, e-mail, phone, national id and home address when the rider has them), the promotions switch, save,
 * change password, logout and delete account, and the dialogs that the state asks for. Each control calls the view
 * model through its handler.
 */
@Composable
internal fun ProfileScreen(state: ProfileScreenState, viewModel: ProfileViewModel) {
    val content = state.content
    // The system back press and the back arrow build the same handler type, so both leave the
    // screen the same way.
    BackHandler(onBack = ProfileBackClickHandler(viewModel))
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The arrow sits above the when, so it stays visible while loading and on error, and
            // the rider can always leave.
            IconButton(onClick = ProfileBackClickHandler(viewModel)) {
                Icon(painterResource(R.drawable.ic_common_back_arrow), stringResource(R.string.profile_back))
            }
            when {
                // Loading is checked before the error flag, so the spinner wins when both are set.
                state.isLoading -> CircularProgressIndicator()
                state.isGenericError -> {
                    Text(stringResource(R.string.error_generic_message_short))
                    Button(onClick = ProfileRetryHandler(viewModel)) { Text(stringResource(R.string.general_retry)) }
                }
                else -> {
                    // The avatar is tappable only while isInputEnabled holds. Its placeholder and
                    // background both derive from onSurface, with the background at 12% alpha.
                    AvatarViewWithPlaceHolderIcon(
                        modifier = Modifier.clickable(enabled = state.isInputEnabled, onClick = ProfileAvatarClickHandler(viewModel)),
                        placeholderDrawableResId = R.drawable.ic_whisper_account_private_user_placeholder,
                        placeholderDrawableTint = MaterialTheme.colors.onSurface,
                        backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                        avatarSourceState = content.avatarSourceState,
                        avatarSize = 64.dp
                    )
                    ProfileTextField(R.string.profile_name, content.name, state.isInputEnabled, ProfileNameChangeHandler(viewModel))
                    ProfileTextField(R.string.profile_surname, content.surname, state.isInputEnabled, ProfileSurnameChangeHandler(viewModel))
                    ProfileTextField(R.string.profile_email, content.email, state.isInputEnabled, ProfileEmailChangeHandler(viewModel))
                    // The phone is not a text field: the whole row is one click target for the
                    // phone handler, and the number is only displayed.
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = state.isInputEnabled, onClick = ProfilePhoneClickHandler(viewModel)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        content.flagUrl?.let { RemoteImage(url = it, modifier = Modifier.size(24.dp)) }
                        Column {
                            Text(stringResource(R.string.profile_mobile), style = MaterialTheme.typography.caption)
                            // Joins country code and number with a space; trim removes the space
                            // when either is empty. For example, "" and "600" give " 600", which
                            // becomes "600".
                            Text("${content.mobileCC} ${content.mobileNumber.value}".trim())
                        }
                    }
                    // The phone row does not go through ProfileTextField, so its error or help
                    // note is drawn here directly.
                    FieldNote(content.mobileNumber)
                    // National id and home address are optional. A null value omits both the field
                    // and its note.
                    content.nationalIDNumber?.let {
                        ProfileTextField(R.string.profile_national_id, it, state.isInputEnabled, ProfileNationalIdChangeHandler(viewModel))
                    }
                    content.homeAddress?.let {
                        // Address edits go straight to onAddressChanged, not through a handler
                        // object as the other fields do.
                        ProfileTextField(R.string.profile_home_address, it, state.isInputEnabled, viewModel::onAddressChanged)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.profile_receive_promotions), Modifier.weight(1f))
                        Switch(
                            checked = content.receivePromotions,
                            onCheckedChange = ProfileReceivePromotionsHandler(viewModel),
                            enabled = state.isInputEnabled
                        )
                    }
                    // One progress bar serves both a save and a logout in progress.
                    if (state.isSaving || state.isLogoutInProgress) LinearProgressIndicator(Modifier.fillMaxWidth())
                    Button(
                        onClick = ProfileSaveHandler(viewModel),
                        enabled = state.isSaveButtonEnabled && !state.isSaving,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.generic_save)) }
                    TextButton(onClick = ProfileChangePasswordHandler(viewModel)) { Text(stringResource(R.string.profile_change_password)) }
                    // Only logout is disabled while its own action runs; change password and
                    // delete account have no enabled condition.
                    TextButton(onClick = ProfileLogoutClickHandler(viewModel), enabled = !state.isLogoutInProgress) {
                        Text(stringResource(R.string.profile_logout_text))
                    }
                    TextButton(onClick = ProfileDeleteAccountHandler(viewModel)) {
                        Text(stringResource(R.string.profile_delete_account), color = MaterialTheme.colors.error)
                    }
                }
            }
        }
    }
    // Placed after the Surface, so the dialogs do not depend on which body is shown and can appear
    // even while loading if their flags are set.
    ProfileDialogs(state, viewModel)
}

/**
 * A field is editable only when both the screen and the field allow it. The error flag follows
 * whether the field carries an error, and FieldNote then writes that error or the help text below.
 */
@Composable
private fun ProfileTextField(label: Int, field: ProfileFieldValue, enabled: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = field.value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        enabled = enabled && field.isEditable,
        isError = field.error != null,
        singleLine = true,
        trailingIcon = { if (field.isVerified) Text(stringResource(R.string.profile_verified)) },
        modifier = Modifier.fillMaxWidth()
    )
    FieldNote(field)
}

/** The field's error, else its help message. */
@Composable
private fun FieldNote(field: ProfileFieldValue) {
    (field.error ?: field.helpMessage)?.let {
        // The colour follows the same choice: the theme's error colour for an error, and
        // Color.Unspecified for help, so the caption style's colour applies. With neither set,
        // nothing is drawn.
        Text(it, color = if (field.error != null) MaterialTheme.colors.error else Color.Unspecified, style = MaterialTheme.typography.caption)
    }
}

@Composable
private fun ProfileDialogs(state: ProfileScreenState, viewModel: ProfileViewModel) {
    // Here both buttons act, camera as confirm and gallery as dismiss. Tapping outside goes to a
    // separate dismiss handler, so it does not open the gallery.
    if (state.showAvatarSelectorDialog) ProfileDialog(
        title = R.string.profile_avatar_source_selector_bottom_sheet_dialog_title,
        text = R.string.profile_avatar_source_selector_bottom_sheet_dialog_subtitle,
        confirm = R.string.profile_camera_source to ProfileTakePictureHandler(viewModel),
        dismiss = R.string.profile_gallery_source to ProfilePickFromGalleryHandler(viewModel),
        onDismissRequest = ProfileAvatarDialogDismissHandler(viewModel)
    )
    // This dialog has no body text, and tapping outside calls the same handler as Cancel.
    if (state.showPermanentlyDeniedPermissionDialog) ProfileDialog(
        title = R.string.camera_permission_denied_settings_alert_title,
        text = null,
        confirm = R.string.profile_go_to_settings to ProfileGoToSettingsHandler(viewModel),
        dismiss = R.string.cancel to ProfilePermissionDialogDismissHandler(viewModel)
    )
    if (state.showProfileLogoutDialog) ProfileDialog(
        title = R.string.logout_confirmation_title,
        text = R.string.alert_text_logout,
        confirm = R.string.profile_logout_text to ProfileLogoutConfirmHandler(viewModel),
        dismiss = R.string.cancel to ProfileLogoutDismissHandler(viewModel)
    )
    // Leave calls onNavigateBack directly rather than the back handler; Cancel and tapping outside
    // share the dismiss handler.
    if (state.showUnsavedChangesDialog) ProfileDialog(
        title = R.string.edit_profile_unsaved_changes_alert_title,
        text = R.string.edit_profile_unsaved_changes_alert_body,
        confirm = R.string.profile_leave to viewModel::onNavigateBack,
        dismiss = R.string.cancel to ProfileUnsavedChangesDismissHandler(viewModel)
    )
}

/** A dialog whose two buttons call [confirm] and [dismiss]; closing it otherwise is [dismiss]'s, unless [onDismissRequest] is given. */
@Composable
private fun ProfileDialog(
    title: Int,
    text: Int?,
    confirm: Pair<Int, () -> Unit>,
    dismiss: Pair<Int, () -> Unit>,
    onDismissRequest: () -> Unit = dismiss.second,
) {
    // A null text still fills the text slot with a lambda that draws nothing.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(title)) },
        text = { text?.let { Text(stringResource(it)) } },
        confirmButton = { TextButton(onClick = confirm.second) { Text(stringResource(confirm.first)) } },
        dismissButton = { TextButton(onClick = dismiss.second) { Text(stringResource(dismiss.first)) } }
    )
}
