/*
 * Renders one lazy-list row by looking up the invoice at the given index and drawing it with
 * invoiceItem and the shared tap callback.
 */
package app.nordania.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.company3.InvoiceItemData

class InvoiceItemsContent(
    private val invoices: List<InvoiceItemData>,
    private val onTap: (String?) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val invoice: InvoiceItemData = invoices[index]
        return invoiceItem(invoice, onTap)
    }

}
