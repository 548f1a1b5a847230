/*
 * Renders a company-info editing screen: a toolbar, then a loading placeholder, an error view or
 * an editable form chosen from MyCompanyInfoState. The form's fields are split into a data group
 * and a contact group (email and phone number), shown under two headers in one lazy list. Both
 * groups write into one shared FormFieldsState. Every edit reports that state's full map through
 * onValueChanged, and the Save button in the bottom bar sends the same map through onSaveClicked.
 */
package app.companyinfo

import app.galnotro.presentation.FormFieldsState
import app.galnotro.presentation.rememberFormFieldsState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.form.CommonErrorView
import app.billing.form.MyCompanyToolbar as CompanyToolbar
import app.billing.form.addFieldItems
import app.design.buttons.PrimaryButton
import app.design.keyboard.keyboardAsState
import app.design.modifiers.safeDrawingBottomPadding
import vv.FormField
import app.form2.RiderUiForm
import com.cydaza.rider.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import placeholder.Placeholder as RowPlaceholder
import theme.AppTheme

@Composable
fun myCompanyInfoScreen(
    modifier: Modifier = Modifier,
    state: MyCompanyInfoState,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onSaveClicked: (Map<String, String>) -> Unit,
    onValueChanged: (Map<String, String>) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CompanyToolbar(
            title = state.title,
            actionLabel = state.helpText,
            onActionClicked = onHelpClicked,
            onBackClicked = onBackClicked
        )

        // The order of the branches decides priority. If isLoading and showError are both true,
        // the placeholders are shown, and the form appears only when neither flag is set.
        when {
            state.isLoading -> myCompanyInfoLoadingContent()
            state.showError -> CommonErrorView(onRetryClicked = onRetryClicked)
            else -> myCompanyInfoContent(
                state = state,
                onSaveClicked = onSaveClicked,
                onValueChanged = onValueChanged
            )
        }
    }
}

@Composable
fun myCompanyInfoContent(
    state: MyCompanyInfoState,
    onSaveClicked: (Map<String, String>) -> Unit,
    onValueChanged: (Map<String, String>) -> Unit
) {
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // The form is captured once when this composable first enters composition. Later changes to
    // state.riderUiForm do not replace it while it stays composed.
    val form = remember { state.riderUiForm }
    // Split fields into two groups based on semantic field IDs
    val dataFields = form?.fields?.filterNot { it.isContactInfoField() } ?: emptyList()
    val contactFields = form?.fields?.filter { it.isContactInfoField() } ?: emptyList()
    // One state is built from all fields before the split. Because of that, toMap() from either
    // group or from the Save button returns the values of both groups together. A null form gives
    // an empty list.
    val formFieldsState = rememberFormFieldsState(form?.fields?.toImmutableList() ?: persistentListOf<FormField>())

    Scaffold(
        modifier = Modifier.safeDrawingBottomPadding(),
        bottomBar = {
            contentBody(state, onSaveClicked, formFieldsState, focusManager)
        },
        content = { innerPadding ->
            myCompanyInfoList(
                listState = listState,
                dataFields = dataFields,
                formFieldsState = formFieldsState,
                focusManager = focusManager,
                onValueChanged = onValueChanged,
                contactFields = contactFields,
                form = form,
                innerPadding = innerPadding
            )
        }
    )
}

@Composable
private fun contentBody(
    state: MyCompanyInfoState,
    onSaveClicked: (Map<String, String>) -> Unit,
    formFieldsState: FormFieldsState,
    focusManager: FocusManager
) {
    // Delegated state, so this composable recomposes whenever the reported keyboard visibility
    // changes.
    val isKeyboardVisible by keyboardAsState()
    // The save button shows while the keyboard is open or while saving is enabled
    val isSaveButtonVisible = isKeyboardVisible || state.saveButtonEnabled

    AnimatedVisibility(
        visible = isSaveButtonVisible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it / 2 },
        content = {
            saveButtonSection(state, onSaveClicked, formFieldsState, focusManager)
        }
    )
}

@Composable
private fun AnimatedVisibilityScope.saveButtonSection(
    state: MyCompanyInfoState,
    onSaveClicked: (Map<String, String>) -> Unit,
    formFieldsState: FormFieldsState,
    focusManager: FocusManager
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(AppTheme.colors.divider)
    )
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
        // On click, the current values of every field are sent first, then focus is cleared from
        // the field being edited. The button stays clickable only while saveButtonEnabled is true,
        // and it shows a loading state while formIsSending is true.
        PrimaryButton(
            text = stringResource(id = R.string.generic_save),
            onClick = {
                onSaveClicked(formFieldsState.toMap())
                focusManager.clearFocus()
            },
            enabled = state.saveButtonEnabled,
            loading = state.formIsSending,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun myCompanyInfoList(
    listState: LazyListState,
    dataFields: List<FormField>,
    formFieldsState: FormFieldsState,
    focusManager: FocusManager,
    onValueChanged: (Map<String, String>) -> Unit,
    contactFields: List<FormField>,
    form: RiderUiForm?, // Keep this as nullable
    innerPadding: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = listState
        ) {
            // buildInfoList is a plain function rather than a LazyListScope extension, so the
            // LazyColumn receiver is passed in explicitly as scope.
            buildInfoList(
                dataFields = dataFields,
                formFieldsState = formFieldsState,
                focusManager = focusManager,
                form = form,
                contactFields = contactFields,
                onValueChanged = onValueChanged,
                scope = this
            )
        }
    }
}

/**
 * Three 56dp placeholder rows with two 16dp gaps take up 200dp, inside 16dp of padding on every
 * side.
 */
@Composable
fun myCompanyInfoLoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RowPlaceholder(height = 56.dp)
        Spacer(modifier = Modifier.size(16.dp))
        RowPlaceholder(height = 56.dp)
        Spacer(modifier = Modifier.size(16.dp))
        RowPlaceholder(height = 56.dp)
    }
}

/**
 * The match is exact and case-sensitive on just these two ids. An id such as "Email" or "phone"
 * falls into the data group.
 */
private fun FormField.isContactInfoField(): Boolean {
    return id == "email" || id == "phone_number"
}

/**
 * The header content comes from MyCompanyInfoScreenComposables and is held in top-level vals, so
 * each rebuild of the list passes the same lambda instances to item().
 */
private val dataHeaderLambda: @Composable LazyItemScope.() -> Unit = MyCompanyInfoScreenComposables.dataHeaderLambda

private val contactHeaderLambda: @Composable LazyItemScope.() -> Unit = MyCompanyInfoScreenComposables.contactHeaderLambda

private val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

private fun buildInfoList(
    dataFields: List<FormField>,
    formFieldsState: FormFieldsState,
    focusManager: FocusManager,
    form: RiderUiForm?,
    contactFields: List<FormField>,
    onValueChanged: (Map<String, String>) -> Unit,
    scope: LazyListScope
) {
    // The header items are always added, even when their group is empty, so the titles and their
    // gaps stay in place. Their fixed keys keep them stable across rebuilds.
    scope.item(key = "header1", content = dataHeaderLambda)

    // readOnly falls back to false when there is no form. The per-field change callback ignores
    // its argument and reports the whole shared state map instead.
    if (dataFields.isNotEmpty()) {
        scope.addFieldItems(
            formState = formFieldsState,
            fields = dataFields.toImmutableList(),
            focusManager = focusManager,
            readOnly = form?.isReadOnly ?: false,
            onValueChanged = {
                onValueChanged(formFieldsState.toMap())
            }
        )
    }

    // Added after the data field items, so the contact header always sits below the data group, or
    // directly under the first header when that group is empty.
    scope.item(key = "header2", content = contactHeaderLambda)

    if (contactFields.isNotEmpty()) {
        scope.addFieldItems(
            formState = formFieldsState,
            fields = contactFields.toImmutableList(),
            focusManager = focusManager,
            readOnly = form?.isReadOnly ?: false,
            onValueChanged = {
                onValueChanged(formFieldsState.toMap())
            }
        )
    }
    // The trailing 16dp spacer has no key, unlike the two headers. It adds space after the last
    // contact field, or after the contact header if there are no contact fields.
    scope.item(content = spacerLambda)
}
