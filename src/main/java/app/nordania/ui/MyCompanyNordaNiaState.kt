/*
 * Immutable UI state with loading and error flags, a page number starting at 1, a paging flag, an
 * optional URL and invoice lists keyed by string.
 */
package app.nordania.ui

import app.company3.InvoiceItemData

data class NordaNiaState(
    val isLoading: Boolean = false,
    val currentPage: Int = 1,
    val canPaginate: Boolean = false,
    val externalInvoicesUrl: String? = null,
    val sections: Map<String, List<InvoiceItemData>> = emptyMap(),
    val showError: Boolean = false
)
