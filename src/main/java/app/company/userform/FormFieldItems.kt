/*
 * Renders a list of form field descriptions as lazy-list items, one composable each, with text,
 * selector and switch fields each wrapping a matching library widget. addFormFields decides the
 * layout: when a "prefix" field sits directly before a "phone_number" field, it emits the fields
 * before them, then the pair in one row via sameRowFields, then the rest, with both runs going
 * through addFieldItems. Every widget reads and writes its value through a state holder taken from
 * formState by field id, then calls onValueChange so the caller can react. The loading and
 * blocking flags are folded into each widget's read-only or disabled flag rather than hiding
 * anything.
 */
package app.company.userform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.galnotro.presentation.FormFieldsState
import vv.FormField
import app.form.FormField as FieldInput
import galnotro.SelectorFormField
import galnotro.SwitchFormField
import galnotro.TextFormField
import kotlinx.collections.immutable.toImmutableList

fun LazyListScope.addFormFields(
    formState: FormFieldsState,
    fields: kotlinx.collections.immutable.ImmutableList<FormField>,
    focusManager: FocusManager,
    isLoading: Boolean,
    formReadOnly: Boolean,
    onValueChange: () -> Unit,
    onClickBeingDisable: (() -> Unit)?
) {
    // A missing id gives -1; both lookups take the first match, so duplicate ids after it are
    // ignored.
    val phonePrefixIndex = fields.indexOfFirst { it.id == "prefix" }
    val phoneFieldIndex = fields.indexOfFirst { it.id == "phone_number" }
    // Covers a missing prefix, a missing phone field (-1 is below any found prefix index) and a
    // phone field placed before the prefix; all fall back to one flat run.
    if (phonePrefixIndex == -1 || phoneFieldIndex < phonePrefixIndex) {
        addFieldItems(formState, fields, focusManager, isLoading, formReadOnly, onValueChange, onClickBeingDisable)
        return
    }
    // Example: prefix at 3 and phone at 4 give firstOtherFields 0..2, phoneFields 3..4 and
    // lastOtherFields 5 to the end.
    val firstOtherFields = fields.subList(0, phonePrefixIndex).toImmutableList()
    // The upper bound is exclusive, hence inc(); with prefix at 3 and phone at 6 this holds four
    // fields and the flat branch is taken.
    val phoneFields = fields.subList(phonePrefixIndex, phoneFieldIndex.inc()).toImmutableList()
    val lastOtherFields =
        fields.subList(phoneFieldIndex.inc(), fields.size).toImmutableList()
    // Prefix and phone number are shown side by side in one row
    if (phoneFields.size == 2) {
        addFieldItems(
            formState,
            firstOtherFields,
            focusManager,
            isLoading,
            formReadOnly,
            onValueChange,
            onClickBeingDisable
        )
        sameRowFields(
            formState,
            phoneFields,
            focusManager,
            isLoading,
            formReadOnly,
            onValueChange
        )
        addFieldItems(
            formState,
            lastOtherFields,
            focusManager,
            isLoading,
            formReadOnly,
            onValueChange,
            onClickBeingDisable
        )
    } else {
        // Fields that are not adjacent keep their original order with no shared row.
        addFieldItems(
            formState,
            fields,
            focusManager,
            isLoading,
            formReadOnly,
            onValueChange,
            onClickBeingDisable
        )
    }
}


/**
 * Expects exactly a selector followed by a text field; anything else makes one of the `!!` below
 * throw when the row is composed.
 */
fun LazyListScope.sameRowFields(
    formState: FormFieldsState,
    secondSplit: kotlinx.collections.immutable.ImmutableList<FormField>,
    focusManager: FocusManager,
    loading: Boolean,
    formReadOnly: Boolean,
    onValueChange: () -> Unit
) {
    val pickFieldItem = secondSplit.firstOrNull() as? FormField.SelectorField
    val textFormField = secondSplit.lastOrNull() as? FormField.TextFieldItem
    // Emitted with no key, unlike the keyed items from addFieldItems.
    item {
        // Weights split the width 40/60 between the prefix selector and the number field.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Receives the loading flag directly, without the any-field-loading check that
            // addFieldItems adds.
            SelectorField(
                modifier = Modifier
                    .weight(0.4f)
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 8.dp),
                field = pickFieldItem!!,
                onValueChange = onValueChange,
                formState = formState,
                isFormBlocked = formReadOnly,
                isEnabled = loading
            )
            // itemIndex 0 against lastIndex 1 never matches, so this field gets ImeAction.Next
            // unless it validates after filling.
            TextField(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp, end = 16.dp),
                field = textFormField!!,
                onValueChange = onValueChange,
                formState = formState,
                isFormBlocked = formReadOnly,
                isEnabled = loading,
                itemIndex = 0,
                lastIndex = secondSplit.size - 1,
                onKeyboardSendAction = { focusManager.clearFocus() }
            )
        }
    }
}

fun LazyListScope.addFieldItems(
    formState: FormFieldsState,
    fields: kotlinx.collections.immutable.ImmutableList<FormField>,
    focusManager: FocusManager,
    isEnabled: Boolean,
    isFormBlocked: Boolean,
    onValueChanged: () -> Unit,
    onClick: (() -> Unit)?
) {
    // Keys are field ids and must stay unique across every run added to the same list; contentType
    // groups items by field class for reuse.
    itemsIndexed(
        items = fields,
        key = { _, field -> field.id },
        contentType = { _, field -> field::class.java },
        itemContent = { index, item ->
            val isAnyLoading: State<Boolean> = remember(fields, isEnabled) { derivedStateOf { fields.any { it.isLoading } || isEnabled } }
            when (item) {
                is FormField.TextFieldItem -> {
                    TextField(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        field = item,
                        onValueChange = onValueChanged,
                        formState = formState,
                        isFormBlocked = isFormBlocked,
                        isEnabled = isAnyLoading.value,
                        itemIndex = index,
                        lastIndex = fields.lastIndex,
                        onKeyboardSendAction = { focusManager.clearFocus() }
                    )
                }
                is FormField.SelectorField -> {
                    SelectorField(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        field = item,
                        onValueChange = onValueChanged,
                        formState = formState,
                        isFormBlocked = isFormBlocked,
                        isEnabled = isAnyLoading.value,
                        onDisabledClick = onClick
                    )
                }

                is FormField.SwitchFieldItem -> {
                    // Gets none of the loading or blocking flags, so only the field's own
                    // read-only flag disables it.
                    SwitchField(
                        field = item,
                        onValueChange = onValueChanged,
                        formState = formState
                    )
                }
            }
        }
    )
}

/**
 * A null or unlisted input type falls back to the plain text keyboard.
 */
fun FieldInput.InputType?.getKeyboardType(): KeyboardType = when (this) {
    FieldInput.InputType.EMAIL -> KeyboardType.Email
    FieldInput.InputType.NUMERIC -> KeyboardType.Number
    FieldInput.InputType.PHONE -> KeyboardType.Phone
    else -> KeyboardType.Text
}

@Composable
fun SelectorField(
    modifier: Modifier = Modifier,
    field: FormField.SelectorField,
    onValueChange: () -> Unit,
    formState: FormFieldsState,
    isFormBlocked: Boolean,
    isEnabled: Boolean,
    onDisabledClick: (() -> Unit)? = null
) {
    // Only a read-only "role" field whose value is "admin_group" forwards taps on the disabled
    // selector.
    val userHasRequiredPermission = field.id == "role"
            && field.isReadOnly
            && field.value == "admin_group"
    // Re-fetched when the id or the value supplied with the field changes, so a new incoming value
    // replaces the cached holder.
    val fieldState = remember(field.id, field.value) { formState.getFieldState(field.id) }

    // The read-only flag parses as blocked OR own read-only OR (isEnabled AND not loading), so a
    // field that is itself loading escapes only the isEnabled part.
    SelectorFormField(
        modifier = modifier,
        id = field.id,
        value = fieldState.value,
        placeholder = field.placeholder,
        subtitle = field.subtitle,
        options = field.options,
        label = field.label,
        error = field.error?.message,
        isRequired = field.isRequired,
        isSucceed = field.succeed,
        isReadOnly = isFormBlocked || field.isReadOnly || isEnabled && !field.isLoading,
        onOptionSelected = {
            if (fieldState.value != it) {
                // Writes and notifies only on a real change, so reselecting the current option
                // does nothing.
                fieldState.value = it
                onValueChange()
            }
        },
        onDisabledClick = if (userHasRequiredPermission) {
            { onDisabledClick?.invoke() }
        } else {
            null
        }
    )
}

@Composable
fun SwitchField(
    modifier: Modifier = Modifier,
    field: FormField.SwitchFieldItem,
    onValueChange: () -> Unit,
    formState: FormFieldsState,
) {
    // Unlike the selector, every toggle is written and reported even if the value is unchanged.
    val fieldState = remember(field.id, field.value) { formState.getFieldState(field.id) }
    SwitchFormField(
        modifier = modifier,
        id = field.id,
        onValueChange = {
            fieldState.value = it
            onValueChange()
        },
        value = fieldState.value,
        label = field.label,
        description = field.subtitle,
        isDisabled = field.isReadOnly
    )
}

@Composable
fun TextField(
    modifier: Modifier = Modifier,
    field: FormField.TextFieldItem,
    onValueChange: () -> Unit,
    formState: FormFieldsState,
    isFormBlocked: Boolean,
    isEnabled: Boolean,
    itemIndex: Int,
    lastIndex: Int,
    onKeyboardSendAction: () -> Unit
) {
    // Same holder rule as the selector: keyed on id and the field's supplied value.
    val fieldState = remember(field.id, field.value) { formState.getFieldState(field.id) }
    // Reset to false whenever the field's supplied value changes and set true on first focus.
    val isDirty = remember(field.id, field.value) { mutableStateOf(false) }
    val value = fieldState.value
    // Recomputed on every typed change: true while the text is empty, editable and required.
    val isInitialFieldAndNotDisabledAndRequired = remember(value) { mutableStateOf(
        value.isEmpty() && !field.isReadOnly && field.isRequired
    ) }

    // Parses as (value edited away from the supplied one) OR (server error AND field was focused).
    val hasError = (value != field.value || field.error is FormField.FieldError.ServerError && isDirty.value)
    val myModifier = modifier.onFocusChanged {
        if (!it.isFocused && field.validateAfterFilled && hasError) {
        }
        if (it.isFocused) {
            isDirty.value = true
        }
    }
    // The mandatory-field message takes precedence over any error carried by the field.
    val errorText = if (isInitialFieldAndNotDisabledAndRequired.value)
        stringResource(R.string.my_company_billing_email_mandatory_field_error)
    else field.error?.message

    // Same precedence as the selector's read-only flag; the result is passed on as isDisabled.
    val finalEnabled = isFormBlocked || field.isReadOnly || isEnabled && !field.isLoading

    // Send is offered on the last field of a run or on fields that validate after filling; others
    // get Next.
    val keyBoardOptions = KeyboardOptions(
        keyboardType = field.inputType.getKeyboardType(),
        imeAction = if (field.validateAfterFilled || itemIndex == lastIndex) {
            ImeAction.Send
        } else {
            ImeAction.Next
        }
    )
    // Only Send has a handler; from the list builders it clears focus.
    val keyboardActions = KeyboardActions(
        onSend = {
            onKeyboardSendAction()
        }
    )
    // isError is true exactly when some message is shown, whether the mandatory one or the field's
    // own.
    TextFormField(
        modifier = myModifier,
        id = field.id,
        onValueChange = {
            fieldState.value = it
            onValueChange()
        },
        value = value,
        label = field.label,
        description = errorText,
        isError = errorText != null,
        isRequired = field.isRequired,
        isDisabled = finalEnabled,
        options = keyBoardOptions,
        actions = keyboardActions
    )
}
