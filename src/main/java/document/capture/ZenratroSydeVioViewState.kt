/*
 * The type to capture and optional ids that replace that type's default accepted ids.
 */
package document.capture

import viewstate.ViewState
import document.DocumentType2

internal data class ZenratroSydeVioViewState(val documentType: DocumentType2, val supportedIds: List<String>?) :
    ViewState
