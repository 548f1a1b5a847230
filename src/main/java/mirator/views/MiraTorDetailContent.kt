/*
 * Renders the form screen for editing one MiraTor contact entry: a toolbar with a close button and
 * an optional check action, a body with name, phone and email inputs plus an optional
 * contact-picker image, and a bottom bar with a hint, a save or delete button and two confirmation
 * dialogs. Everything visible is derived from the single MiraTorStateContent passed down, and
 * every user action goes upward through callbacks, so these composables keep no form data of their
 * own. MiraTorDetailContent takes the FocusManager and hands it to MiraTorDetailFields and
 * MiraTorDetailButtons, which clear it around forwarded taps. While viewState.loading is true, the
 * inputs, toolbar buttons and picker are blocked, and the bottom button receives the flag as its
 * loading argument.
 */
package mirator.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryDestructiveButton
import app.tooltip.Tooltip
import app.tooltip.tooltip
import app.toolbar.Toolbar
import components.phone.PhoneField
import com.cydaza.rider.R
import design.forms.LabeledEditText
import image.RemoteImage
import theme4.AppTheme
import mirator.dialog.MiraTorField
import mirator.dialog.MiraTorStateContent

/**
 * Top-level screen that places state and callbacks into a Scaffold. The caller supplies
 * pickContactTooltipState, which drives the picker tooltip. The confirm-delete and confirm-exit
 * callbacks receive the id of the dialog action the user chose, and nothing here interprets those
 * ids.
 */
@Composable
fun MiraTorDetailContent(
    modifier: Modifier = Modifier,
    viewState: MiraTorStateContent,
    pickContactTooltipState: Tooltip,
    onSaveClick: () -> Unit,
    onPhonePrefixClick: () -> Unit,
    onPickContactClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onBackClick: () -> Unit,
    onFormFieldUpdate: (field: MiraTorField, input: String) -> Unit,
    onConfirmDeleteDialogActionSelect: (dialogActionId: String) -> Unit,
    onConfirmExitActionSelect: (dialogActionId: String) -> Unit,

) {
    // Taken once here and passed down, so the toolbar, the field chain and the bottom buttons all
    // clear or move focus through the same manager.
    val focusManager = LocalFocusManager.current

    // The back button is disabled while loading. It clears focus before calling onBackClick, so no
    // field still holds focus when the callback runs.
    Scaffold(
        modifier = modifier
            .testTag("trusted_contact_detail_screen")
            .fillMaxSize(),
        topBar = {
            Toolbar(
                title = stringResource(id = R.string.trusted_contact_form_title),
                style = AppTheme.typography.title,
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(
                        onClick = {
                            focusManager.clearFocus()
                            onBackClick()
                        },
                        modifier = Modifier.testTag("safety_trusted_contact_detail_back_button"),
                        enabled = !viewState.loading,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    if (viewState.showDeleteButton) {
                        // The toolbar check appears only when showDeleteButton is true. In that
                        // case MiraTorDetailButtons swaps its save button for the delete button,
                        // so exactly one save control is on screen for either flag value. This one
                        // is explicitly disabled while loading, and it clears focus before calling
                        // onSaveClick.
                        IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                onSaveClick()
                            },
                            modifier = Modifier.testTag("safety_trusted_contact_detail_toolbar_save_action"),
                            enabled = viewState.enableSaveButton && !viewState.loading,
                        ) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The hint is placed in the bottom bar above the buttons, so it is laid out with
                // them below the body content.
                if (viewState.showHint) {
                    MiraTorFormHint()
                }

                // Receives the same focus manager, so bottom-bar taps clear focus just as toolbar
                // taps do.
                MiraTorDetailButtons(
                    viewState = viewState,
                    onSaveClick = onSaveClick,
                    onDeleteClick = onDeleteClick,
                    focusManager = focusManager,
                )

                // Each dialog is composed while its flag is true and removed once the state clears
                // it. Nothing here stops both flags from being true together; in that case both
                // are composed, delete first.
                if (viewState.showConfirmDeleteDialog) {
                    MiraTorConfirmDeleteDialog(
                        onActionSelect = onConfirmDeleteDialogActionSelect,
                    )
                }

                if (viewState.showConfirmExitDialog) {
                    MiraTorConfirmExitDialog(
                        onActionSelect = onConfirmExitActionSelect,
                    )
                }
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The enclosing Column applies the Scaffold's inner padding, so the fields start
                // below the toolbar and end above the bottom bar.
                MiraTorDetailFields(
                    viewState = viewState,
                    onFormFieldUpdate = onFormFieldUpdate,
                    onPhonePrefixClick = onPhonePrefixClick,
                    onPickContactClick = onPickContactClick,
                    focusManager = focusManager,
                    pickContactTooltipState = pickContactTooltipState,
                )
            }
        },
    )
}

/**
 * Stacks the inputs top to bottom with 16 dp gaps: a row holding the name field and optional
 * picker, then the phone field, then email. Each input shows the contact value, or an empty string
 * when that value is null. Every edit is reported as onFormFieldUpdate with NAME, PHONE_NUMBER or
 * EMAIL and the new text, and the shown value is read back from viewState.contact rather than kept
 * locally.
 */
@Composable
fun MiraTorDetailFields(
    modifier: Modifier = Modifier,
    viewState: MiraTorStateContent,
    pickContactTooltipState: Tooltip,
    focusManager: FocusManager,
    onFormFieldUpdate: (field: MiraTorField, input: String) -> Unit,
    onPhonePrefixClick: () -> Unit,
    onPickContactClick: () -> Unit,
) {
    // Remembered so the same requesters survive recomposition. The name requester is attached to
    // the name field, and the phone requester is handed to PhoneField.
    val nameFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) makes the field fill whatever width the picker and its 16 dp spacer
            // leave, and the whole row when there is no picker. IME Next moves focus down, toward
            // the phone field.
            LabeledEditText(
                modifier = Modifier
                    .weight(1f)
                    .testTag("safety_trusted_contact_detail_name_input_field")
                    .semantics(mergeDescendants = false) {
                        // While loading, the node is marked disabled for accessibility services,
                        // matching enabled = !viewState.loading below. mergeDescendants = false
                        // keeps the field's own semantics separate.
                        if (viewState.loading) {
                            disabled()
                        }
                    }
                    .focusRequester(focusRequester = nameFocusRequester),
                value = viewState.contact.name ?: "",
                onValueChange = {
                    onFormFieldUpdate(MiraTorField.NAME, it)
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection = FocusDirection.Down)
                    },
                ),
                enabled = !viewState.loading,
                labelText = stringResource(id = R.string.trusted_contact_name),
            )

            // The picker is a 56 dp clickable image with a bounded ripple, not a button, and its
            // click is never disabled; the handler ignores taps while loading instead. Its tooltip
            // is driven by the caller's pickContactTooltipState, shows no close icon, and is not
            // dismissed by taps elsewhere.
            if (viewState.showPickContactButton) {
                Spacer(modifier = Modifier.width(16.dp))

                // Remembered inside the if, so the source is dropped when the picker leaves
                // composition and a new one is created when it returns.
                val pickInteractionSource = remember { MutableInteractionSource() }

                // The same string serves as the image's content description and the tooltip text,
                // so screen readers announce what the tooltip shows.
                val pickActionTooltipText = stringResource(id = R.string.safety_section_trusted_contact_form_contacts_tooltip)
                Image(
                    painter = painterResource(id = R.drawable.ic_trusted_contact_pick_action),
                    contentDescription = pickActionTooltipText,
                    modifier = Modifier
                        .testTag("safety_trusted_contact_detail_pick_contact_action")
                        .size(56.dp)
                        .clickable(
                            interactionSource = pickInteractionSource,
                            indication = ripple(
                                bounded = true,
                                color = AppTheme.colors.ripple,
                            ),
                            onClick = {
                                if (!viewState.loading) {
                                    // Focus is cleared first, so no field keeps focus when the
                                    // pick-contact flow starts.
                                    focusManager.clearFocus()
                                    onPickContactClick()
                                }
                            },
                        )
                        .tooltip(
                            text = pickActionTooltipText,
                            showCloseIcon = false,
                            state = pickContactTooltipState,
                            vertical = Alignment.Bottom,
                            alignment = Alignment.TopCenter,
                            contentPadding = PaddingValues(vertical = 4.dp),
                            dismissOnOutsideClick = false,
                            showArrow = true,
                        ),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // dialCode is null when mobilePrefix is null. A prefix without a flagUrl shows its code
        // with no flag. Tapping the prefix only calls onPhonePrefixClick, so choosing a prefix
        // happens outside this composable. Unlike the text fields, this input gets its focus
        // requester through PhoneField's own parameter.
        PhoneField(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    // Same loading rule as the name field, so the field reads as disabled to
                    // accessibility services while loading.
                    if (viewState.loading) {
                        disabled()
                    }
                }
                .testTag("safety_trusted_contact_detail_phone_input_field"),
            prefixLabel = stringResource(id = R.string.profile_phone_prefix),
            dialCode = viewState.contact.mobilePrefix?.prefix,
            onPrefixClicked = onPhonePrefixClick,
            phoneLabel = stringResource(id = R.string.signin_phone_number_verification_number_label),
            phone = viewState.contact.mobileNumber ?: "",
            enabled = !viewState.loading,
            prefixIcon = {
                viewState.contact.mobilePrefix?.flagUrl?.let {
                    // A 14 dp flag clipped to a circle; ContentScale.Crop fills the circle rather
                    // than leaving gaps around a non-square image.
                    RemoteImage(
                        url = it,
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
            },
            onPhoneChanged = {
                onFormFieldUpdate(MiraTorField.PHONE_NUMBER, it)
            },
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(focusDirection = FocusDirection.Down)
                },
            ),
            focusRequester = phoneFocusRequester,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Last input in the chain. IME Done only clears focus, which ends editing without saving;
        // saving still needs a tap on a save control.
        LabeledEditText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("safety_trusted_contact_detail_email_input_field")
                .semantics(mergeDescendants = false) {
                    // Same loading rule as the other inputs.
                    if (viewState.loading) {
                        disabled()
                    }
                },
            value = viewState.contact.email ?: "",
            onValueChange = {
                onFormFieldUpdate(MiraTorField.EMAIL, it)
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                },
            ),
            enabled = !viewState.loading,
            labelText = stringResource(id = R.string.trusted_contact_email),
        )
    }
}

/**
 * Shows exactly one full-width, 56 dp tall button: delete when showDeleteButton is true, otherwise
 * save. Both buttons call their callback first and clear focus afterwards, the reverse of the
 * order used by the toolbar actions.
 */
@Composable
fun MiraTorDetailButtons(
    modifier: Modifier = Modifier,
    viewState: MiraTorStateContent,
    focusManager: FocusManager,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The delete button takes no enabled argument, so enableSaveButton has no effect on it and
        // only its loading flag reflects the state.
        if (viewState.showDeleteButton) {
            SecondaryDestructiveButton(
                modifier = Modifier
                    .testTag("safety_trusted_contact_detail_delete_button")
                    .padding(16.dp)
                    .height(56.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.trusted_contact_delete),
                onClick = {
                    onDeleteClick()
                    focusManager.clearFocus()
                },
                loading = viewState.loading,
            )
        } else {
            // enabled follows enableSaveButton alone. loading is passed separately, and how the
            // button reacts to it is decided inside PrimaryButton.
            PrimaryButton(
                modifier = Modifier
                    .testTag("safety_trusted_contact_detail_save_button")
                    .padding(16.dp)
                    .height(56.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.safety_section_trusted_contact_form_save),
                onClick = {
                    onSaveClick()
                    focusManager.clearFocus()
                },
                enabled = viewState.enableSaveButton,
                loading = viewState.loading,
            )
        }
    }
}
