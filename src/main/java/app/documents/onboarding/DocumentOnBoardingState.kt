/*
 * Immutable snapshot of what the onboarding screen shows, plus the documentType and profile that
 * the fragment passes back on taps. The defaults describe an empty screen for an ID document.
 */
package app.documents.onboarding

import app.mvi.ViewEvent
import com.cydaza.rider.R
import document.DocumentType
import identity.documents.SupportedDocument

data class DocumentOnBoardingState(
    val title: String = "",
    val imageResId: Int = R.drawable.il_dni,
    val bulletPoints: List<Pair<Int, String>> = emptyList(),
    val securityText: String = "",
    val buttonText: String = "",
    val openPermanentDeniedPermissionDialog: Boolean = false,
    val documentType: DocumentType = DocumentType.ID,
    val profile: String = "",
    val supportedDocument: SupportedDocument? = null,
    val countryCode : String? = null
) : ViewEvent
