/*
 * Shows a company billing screen from a MyCompanyBillingState. A toolbar always sits on top. Below
 * it is a loading skeleton, a retry error view, or a scrolling list. The list holds an optional
 * billing form (periodicity header plus field items), an emails header, one clickable row per
 * contact email, and a closing row for adding an email. Every user action goes up through the
 * callbacks. Local state is limited to scroll position, interaction sources, the remembered form
 * and the form-field state.
 */
package app.company.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.form.CommonErrorView
import app.billing.form.MyCompanyToolbar as CompanyToolbar
import app.billing.form.addFieldItems
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.galnotro.presentation.rememberFormFieldsState
import com.cydaza.rider.R
import theme3.CydazaThemeAccess
import ui.placeholder.Placeholder

@Composable
fun CompanyBillingScreen(
        modifier: Modifier = Modifier,
        state: MyCompanyBillingState,
        onBackClicked: () -> Unit,
        onHelpClicked: () -> Unit,
        onRetryClicked: () -> Unit,
        onEmailClicked: (BillingContactEmailState) -> Unit,
        onAddEmailClicked: () -> Unit,
) {
    Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {

        CompanyToolbar(
                title = state.title,
                actionLabel = state.helpText,
                onBackClicked = onBackClicked,
                onActionClicked = onHelpClicked)

        // isLoading is checked before showError, so when both are true the skeleton wins. The real
        // content renders only when neither flag is set.
        when {

            // The skeleton replaces only the body, so the toolbar's back and help actions still
            // work while loading.
            state.isLoading -> {
                MyCompanyBillingFormLoadingContent()
            }

            state.showError -> {
                CommonErrorView(onRetryClicked = onRetryClicked)
            }

            else -> {
                CompanyBillingContent(
                        state = state,
                        onEmailClicked = onEmailClicked,
                        onAddEmailClicked = onAddEmailClicked)
            }
        }
    }
}

@Composable
fun MyCompanyBillingFormLoadingContent() {
    // The padding is applied after fillMaxSize, so it insets the placeholders inside the full-size
    // area rather than shrinking the area itself.
    val localModifier = Modifier.fillMaxSize()
        .padding(16.dp)

    Column(
            modifier = localModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The first three placeholders have no width, so their width comes from Placeholder's own
        // default. Each is 56dp tall and they are 16dp apart.
        Placeholder(
                height = 56.dp)
        Spacer(modifier = Modifier.size(16.dp))
        Placeholder(
                height = 56.dp)
        Spacer(modifier = Modifier.size(16.dp))
        Placeholder(
                height = 56.dp)
        // The wider 32dp gap separates the three tall blocks from the two 24dp-high text-line
        // placeholders below, which are 270dp and 104dp wide.
        Spacer(modifier = Modifier.size(32.dp))

        Placeholder(
                width = 270.dp,
                height = 24.dp)
        Spacer(modifier = Modifier.size(16.dp))
        Placeholder(
                width = 104.dp,
                height = 24.dp)
    }
}

@Composable
fun CompanyBillingContent(
        modifier: Modifier = Modifier,
        state: MyCompanyBillingState,
        onEmailClicked: (BillingContactEmailState) -> Unit,
        onAddEmailClicked: () -> Unit,
) {
    // The list state is remembered, so scroll position survives recomposition while this
    // composable stays in composition.
    val lazyScrollState = rememberLazyListState()

    val focusManager = LocalFocusManager.current
    // remember has no keys, so this keeps the billingForm from the first composition. Later states
    // carrying a different billingForm are not read here until the composable leaves composition
    // and comes back.
    val billingForm = remember {
        state.billingForm
    }
    // A null form or null fields both give an empty persistent list, so rememberFormFieldsState
    // always receives a non-null list.
    val resources = billingForm?.fields?.toPersistentList() ?: persistentListOf()

    val formState = rememberFormFieldsState(fields = resources)

    LazyColumn(
            modifier = modifier,
            state = lazyScrollState
    ) {

        // The periodicity header and field items appear only when both the form and its fields are
        // non-null. Otherwise the list starts at the emails header.
        if (billingForm != null) {
            val formFields = billingForm.fields
            if (formFields != null) {
                item {
                    with(MyCompanyBillingComposables) {
                        this.periodicityHeader()
                    }
                }
                // formState was built from the same fields list passed here, which keeps field
                // items and their state aligned. When reached from CompanyBillingScreen,
                // state.isLoading is false, because that branch runs only when not loading.
                addFieldItems(
                        formState,
                        formFields,
                        focusManager,
                        state.isLoading,
                        true,
                        {
                            //Nothing to do
                        },
                )
            }
        }

        item {
            with(MyCompanyBillingComposables) {
                this.emailsHeader()
            }
        }

        // Rows are created by count and read state.emailList by index. An empty list yields no
        // rows, but the emails header and the add row still show.
        items(count = state.emailList.size) { index ->
            EmailContent(
                    email = state.emailList[index],
                    onEmailClicked = onEmailClicked)
        }

        item {
            AddEmailItem(onAddEmailClicked = onAddEmailClicked)
        }

    }
}

@Composable
fun AddEmailItem(
        modifier: Modifier = Modifier,
        onAddEmailClicked: () -> Unit,
) {

    // The interaction source is remembered so pressed state, and the primary-tinted ripple it
    // drives, persist across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    val colors = CydazaThemeAccess.colors
    val typography = CydazaThemeAccess.typography

    // clickable is applied before padding, so the whole padded row is the touch and ripple area.
    Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                        indication = ripple(color = colors.primary),
                        interactionSource = interactionSource,
                        onClick = {
                            onAddEmailClicked()
                        }
                )
                .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {

        // The icon has a null content description because the text beside it already labels the
        // action.
        Image(
                painter = painterResource(id = R.drawable.ic_add_icon_circle_item),
                contentDescription = null,
                modifier = Modifier
                        .size(size = 32.dp)
        )

        Spacer(modifier = Modifier.size(size = 16.dp))

        Text(
                text = stringResource(id = R.string.my_company_billing_emails_add_button),
                color = colors.accent,
                style = typography.body)

    }
}

@Composable
fun EmailContent(
        modifier: Modifier = Modifier,
        email: BillingContactEmailState,
        onEmailClicked: (BillingContactEmailState) -> Unit,
) {

    // Each email row keeps its own interaction source, so a press ripples only that row.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = CydazaThemeAccess.colors
    val typography = CydazaThemeAccess.typography

    Row(
            modifier = modifier
                    .fillMaxWidth()
                    .clickable(
                            indication = ripple(color = colors.primary),
                            interactionSource = interactionSource,
                            onClick = {
                                onEmailClicked(email)
                            }
                    )
                    .padding(
                            horizontal = 16.dp,
                            vertical = 10.dp
                    ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_circle_mail),
            contentDescription = null,
            modifier = Modifier
                .size(size = 32.dp)
        )

        Spacer(modifier = Modifier.size(size = 16.dp))

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            Text(
                    text = email.email,
                    color = colors.textPrimary,
                    style = typography.body)
            // isPrincipal picks the caption: principal emails get one string and every other email
            // gets the secondary string.
            val principalEmailHintMessage = if (email.isPrincipal) {
                stringResource(id = R.string.my_company_billing_email_principal)
            } else {
                stringResource(id = R.string.my_company_billing_email_secondary)
            }
            Text(
                    text = principalEmailHintMessage,
                    color = colors.textSecondary,
                    style = typography.caption)
        }
    }
}
