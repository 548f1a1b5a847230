/*
 * Immutable invoicing screen state sent as a ViewEvent. Paging starts at page 1 with no sections
 * loaded.
 */
package workprofile.invoicing

import app.mvi.ViewEvent
import collections.MapUtils
import invoices.InvoicesItemData

data class WorkProfileInvoicingState(
    val isLoading: Boolean = false,
    val currentPage: Int = 1,
    val canPaginate: Boolean = false,
    val sections: Map<String, List<InvoicesItemData>> = MapUtils.emptyMap()
) : ViewEvent
