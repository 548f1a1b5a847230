/*
 * Work profile overview fields, each null by default, emitted as a ViewEvent.
 */
package app.workprofile

import app.mvi.ViewEvent

data class WorkProfileOverviewState(
    val email: String? = null,
    val hasGalnoTro: Boolean? = null,
    val invoiceAddressName: String? = null,
    val veldaBex: String? = null
) : ViewEvent
