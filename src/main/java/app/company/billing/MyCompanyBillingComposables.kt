/*
 * Compose section headers for the company billing screen. Each is a 10 dp spacer followed by a
 * section header with 8 dp vertical padding and an uppercased title, and only the emails header
 * has a sub-header. The lambda fields wrap them for use as lazy list item content.
 */
package app.company.billing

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

object MyCompanyBillingComposables {

    /**
     * Held as values in the object, so every caller passes the same lambda instance as lazy item
     * content.
     */
    val emailsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        emailsHeader()
    }

    val periodicityHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        periodicityHeader()
    }

    @Composable
    fun emailsHeader() {
        Spacer(modifier = Modifier.size(10.dp))
        ButtonType.SectionHeader(
            modifier = Modifier.padding(vertical = 8.dp),
            header = stringResource(id = R.string.my_company_billing_header_emails).uppercase(),
            subHeaderText = stringResource(id = R.string.my_company_billing_sub_header_emails),
        )
    }

    @Composable
    fun periodicityHeader() {
        Spacer(modifier = Modifier.size(10.dp))
        ButtonType.SectionHeader(
            modifier = Modifier.padding(vertical = 8.dp),
            header = stringResource(id = R.string.my_company_billing_header_periocity).uppercase(),
        )
    }
}
