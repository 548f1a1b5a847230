/*
 * Builds a Compose work-profile overview screen: a header, rows for email, invoice details,
 * invoices and an optional VeldaBex value, then a help line pinned near the bottom. Every row goes
 * through WorkProfileField, which draws an icon, a title and either the value text or a fixed-size
 * systemPlaceholder bar, switching between the two with a Crossfade. Each row turns a nullable
 * state field into its value, its enabled flag and its trailing element, so a null field means
 * "not known yet" and shows the placeholder. WorkProfileOverviewScreen only reads
 * WorkProfileOverviewState and passes its click callbacks straight through to the matching rows.
 */
package presentation.workprofile.overview

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.workprofile.WorkProfileOverviewState

import app.toolbar.Toolbar

import app.design.modifiers.systemPlaceholder

import theme.ThemeAccess

import divider.RiderDivider

/**
 * The placeholder is allowed only when value is null, so a non-null blank value shows empty text
 * rather than the skeleton bar; the trailing arrow is always drawn.
 */
@Composable fun VeldaBexView(value: String?, onClick: () -> Unit) {
    WorkProfileField(modifier = Modifier.testTag("wp_overview_reports_frequency_field"), title=stringResource(R.string.invoice_frequency_title), value=value, iconRes=R.drawable.ic_work_profile_calendar, trailingIcon={ Image(painter= painterResource(id = R.drawable.ic_arrow_marker), contentDescription= null, colorFilter= ColorFilter.tint(color= ThemeAccess.colors.icon)) }, showPlaceholder=value == null, onClick=onClick)
}
/**
 * clickable comes before fillMaxWidth and padding, so the ripple and tap area cover the whole
 * padded row; a disabled row still draws but ignores taps. With the default showPlaceholder of
 * true, a null or blank value shows the skeleton bar.
 */
@Composable fun WorkProfileField(modifier: Modifier = Modifier, title: String, value: String?, iconRes: Int, trailingIcon: @Composable (RowScope.() -> Unit)? = null, enabled: Boolean = true, showPlaceholder: Boolean = true, onClick: () -> Unit = {}) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Row(modifier= modifier.clickable(interactionSource= interactionSource, indication=ripple(color= ThemeAccess.colors.primary), enabled=enabled, onClick=onClick).fillMaxWidth().padding(horizontal=16.dp, vertical=8.dp), horizontalArrangement= Arrangement.spacedBy(16.dp), verticalAlignment= Alignment.CenterVertically) {
        Image(painter= painterResource(id = iconRes), contentDescription= null, modifier= Modifier.padding(4.dp), colorFilter= ColorFilter.tint(color= ThemeAccess.colors.icon))
        // Weight 1f gives the text column all the width the icon and trailing slot leave, which
        // pushes the trailing element to the row's end.
        Column(modifier= Modifier.weight(weight=1f), verticalArrangement= Arrangement.Top, horizontalAlignment= Alignment.Start) {
            Text(text=title, color= ThemeAccess.colors.text, style= ThemeAccess.typography.body)
            // The Crossfade key is only the boolean, so it animates between skeleton and text; a
            // change from one text value to another just recomposes without a fade.
            Crossfade(targetState=(value.isNullOrBlank()) && showPlaceholder, label="") { WorkProfileFieldContent(value=value, showPlaceholder=it) }
        }
        // Invoked with the Row as receiver so the slot can use RowScope modifiers; when it is
        // null, no trailing child or extra 16.dp gap is added.
        trailingIcon?.invoke(this)
    }
}
/**
 * The box is 148 by 12 dp plus 4 dp of padding above and below, which gives a 20 dp tall bar in
 * place of the caption text.
 */
@Composable private fun WorkProfileFieldContent(value: String?, showPlaceholder: Boolean) {
    if (showPlaceholder) {
        Box(modifier = Modifier.padding(vertical=4.dp).systemPlaceholder().width(width=148.dp).height(height=12.dp))
    } else {
        Text(text=value ?: "", color= ThemeAccess.colors.textSecondary, style= ThemeAccess.typography.caption)
    }
}
/**
 * Not tappable and has no trailing icon; a null or blank email keeps the skeleton bar because the
 * default showPlaceholder is used.
 */
@Composable fun EmailView(email: String?) {
    WorkProfileField(modifier = Modifier.testTag("wp_overview_email_field"), title=stringResource(R.string.work_profile_overview_email_field_title), value=email, iconRes=R.drawable.ic_work_profile_email, enabled=false)
}
/**
 * Emits its children with no container of its own, so they stack in the caller's Column and take
 * its centered alignment; only the two texts fill the width, with 16 dp side padding.
 */
@Composable fun HeaderView(onBackClicked: () -> Unit) {
    Toolbar(title=null, style= ThemeAccess.typography.headline, elevation=0.dp, navigationIcon={ HeaderBackButton(onClick=onBackClicked) })
    Spacer(modifier= Modifier.height(8.dp))
    Image(painter= painterResource(id = R.drawable.il_work_profile), contentDescription= null)
    Spacer(modifier= Modifier.height(16.dp))
    Text(text=stringResource(R.string.work_profile_overview_title), modifier=Modifier.fillMaxWidth().padding(horizontal=16.dp), color= ThemeAccess.colors.text, style= ThemeAccess.typography.title)
    Text(text=stringResource(R.string.work_profile_overview_subtitle), modifier=Modifier.fillMaxWidth().padding(horizontal=16.dp), color= ThemeAccess.colors.text, style= ThemeAccess.typography.body)
}
@Composable private fun HeaderBackButton(onClick: () -> Unit) {
    IconButton(onClick=onClick) {
        Icon(painter= painterResource(id = R.drawable.ic_arrow_marker), contentDescription= null, tint= ThemeAccess.colors.icon)
    }
}
@Composable fun HelpView(onClick: () -> Unit) {
    // Joins the help message, a space and the contact phrase, with only the contact phrase in the
    // link color.
    val text = buildAnnotatedString {
        append(stringResource(R.string.work_profile_overview_help_message))
        append(" ")
        withStyle(SpanStyle(color = ThemeAccess.colors.link)) {
            append(stringResource(R.string.generic_contact_with_us))
        }
    }
    // The whole Text is clickable with no ripple, so a tap anywhere on it, not only on the
    // link-colored part, calls onClick.
    Text(text=text, modifier=Modifier.clickable(interactionSource= remember {
        MutableInteractionSource()
    }, indication=null, onClick=onClick), color= ThemeAccess.colors.text, style= ThemeAccess.typography.body)
}
@Composable fun InvoiceDetailsView(hasGalnoTro: Boolean?, invoiceAddressName: String?, onClick: () -> Unit) {
    val title = stringResource(R.string.work_profile_overview_invoice_field_title)
    // For example, true with a null address name gives a null value and shows the skeleton; false
    // shows the placeholder string as ordinary text; null shows the skeleton.
    val value = when (hasGalnoTro) {
        true -> invoiceAddressName
        false -> stringResource(R.string.work_profile_overview_invoice_field_placeholder)
        null -> null
    }
    // The row is tappable once hasGalnoTro is known, in both the "add" state and the arrow
    // state.
    WorkProfileField(title=title, value=value, iconRes=R.drawable.ic_work_profile_data, trailingIcon={ InvoiceDetailsTrailingIcon(hasGalnoTro=hasGalnoTro) }, enabled=hasGalnoTro != null, onClick=onClick)
}
/**
 * When hasGalnoTro is null nothing is drawn, so while it is unknown the row has no trailing
 * element.
 */
@Composable private fun InvoiceDetailsTrailingIcon(hasGalnoTro: Boolean?) {
    when (hasGalnoTro) {
        false -> Text(text=stringResource(R.string.generic_add), color= ThemeAccess.colors.link, style= ThemeAccess.typography.body)
        true -> Icon(painter= painterResource(id = R.drawable.ic_arrow_marker), contentDescription= null, tint= ThemeAccess.colors.icon)
        null -> {

        }
    }
}
/**
 * The row is enabled only when hasInvoices is true: false shows the empty-list subtitle with no
 * arrow and no taps, and null shows the skeleton.
 */
@Composable fun InvoicesView(hasInvoices: Boolean?, onClick: () -> Unit) {
    val title = stringResource(R.string.work_profile_invoice_invoice_list_title)
    val value = when (hasInvoices) {
        true -> stringResource(R.string.work_profile_invoice_invoice_list_subtitle)
        false -> stringResource(R.string.work_profile_invoice_invoice_list_subtitle_empty)
        null -> null
    }
    WorkProfileField(modifier = Modifier.testTag("wp_overview_invoices_field"), title=title, value=value, iconRes=R.drawable.ic_work_profile_invoices, trailingIcon={ InvoicesTrailingIcon(hasInvoices=hasInvoices) }, enabled=hasInvoices == true, onClick=onClick)
}
@Composable private fun InvoicesTrailingIcon(hasInvoices: Boolean?) {
    if (hasInvoices == true) {
        Icon(painter= painterResource(id = R.drawable.ic_arrow_marker), contentDescription= null, tint= ThemeAccess.colors.icon)
    }
}
/**
 * Top-aligned column filling the given size; the weighted Spacer takes whatever height is left, so
 * HelpView sits 30 dp above the bottom edge.
 */
@Composable fun WorkProfileOverviewScreen(modifier: Modifier = Modifier, state: WorkProfileOverviewState, seeGalnoTroClicked: () -> Unit, invoicesClicked: () -> Unit, veldaBexClicked: () -> Unit, onBackClicked: () -> Unit, onHelpClicked: () -> Unit) {
    Column(modifier= modifier.testTag("wp_overview_screen").fillMaxSize(), horizontalAlignment= Alignment.CenterHorizontally, verticalArrangement= Arrangement.Top) {
        HeaderView(onBackClicked=onBackClicked)
        Spacer(modifier= Modifier.height(24.dp))
        EmailView(email=state.email)
        RiderDivider(Modifier.padding(horizontal=16.dp))
        InvoiceDetailsView(hasGalnoTro=state.hasGalnoTro, invoiceAddressName=state.invoiceAddressName, onClick=seeGalnoTroClicked)
        RiderDivider(Modifier.padding(horizontal=16.dp))
        InvoicesView(hasInvoices=state.hasGalnoTro, onClick=invoicesClicked)
        RiderDivider(Modifier.padding(horizontal=16.dp))
        // The row and its divider are dropped entirely when the value is null. Here
        // VeldaBexView always gets a non-null value, so its skeleton never shows.
        if (state.veldaBex != null) {
            VeldaBexView(value=state.veldaBex, onClick=veldaBexClicked)
            RiderDivider(Modifier.padding(horizontal=16.dp))
        }
        Spacer(modifier= Modifier.weight(weight=1f))
        HelpView(onClick=onHelpClicked)
        Spacer(modifier= Modifier.height(30.dp))
    }
}
