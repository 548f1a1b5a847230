/*
 * Compose content for lazy-list rows: a plain 16dp spacer and two section headers, exposed as
 * LazyItemScope lambdas. Each header is a spacer followed by a SectionHeader with 8dp vertical
 * padding and an uppercased string resource. The composable functions are private, so callers
 * reach them only through the three public lambda fields.
 */
package app.companyinfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.form.ButtonType
import com.cydaza.rider.R

object MyCompanyInfoScreenComposables {
    /**
     * Each lambda is built once, when the object initializes, so every caller passes the same
     * instance to item content.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { SpacerContent() }
    val dataHeaderLambda: @Composable LazyItemScope.() -> Unit = { DataHeaderContent() }
    val contactHeaderLambda: @Composable LazyItemScope.() -> Unit = { ContactHeaderContent() }

    @Composable
    private fun LazyItemScope.ContactHeaderContent() {
        Spacer(Modifier.size(16.dp))
        ButtonType.SectionHeader(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            text = stringResource(R.string.my_company_info_header_contact).uppercase()
        )
    }

    @Composable
    private fun LazyItemScope.SpacerContent() {
        Spacer(Modifier.size(16.dp))
    }

    @Composable
    private fun LazyItemScope.DataHeaderContent() {
        // The data header leads with a 10dp gap instead of the 16dp used before the contact
        // header.
        Spacer(Modifier.size(10.dp))
        ButtonType.SectionHeader(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            text = stringResource(R.string.my_company_info_header_data).uppercase()
        )
    }
}
