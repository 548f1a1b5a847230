/*
 * Actions the work profile screen can emit; only OpenUrl carries data, the URL.
 */
package app.workprofile

import app.mvi.UiAction

sealed interface WorkProfileAction : UiAction {
    data object GoBack : WorkProfileAction
    data object OpenVeldaBex : WorkProfileAction
    class OpenUrl(val url: String) : WorkProfileAction
    data object OpenGalnoTro : WorkProfileAction
    data object OpenInvoices : WorkProfileAction

}
