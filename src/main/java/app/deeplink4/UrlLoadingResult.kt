/*
 * Outcomes that a URL can resolve to. Only Unhandled leaves shouldOverrideUrlLoading at its false
 * default.
 */
package app.deeplink4

import com.cydaza.rider.presentation.supportchat.SupportChatMetadata

sealed class UrlLoadingResult(val shouldOverrideUrlLoading: Boolean = false) {
    object Unhandled : UrlLoadingResult()

    object OverrideLoading : UrlLoadingResult(shouldOverrideUrlLoading = true)

    class OpenUrl(val url: String) : UrlLoadingResult(shouldOverrideUrlLoading = true)

    class PhoneCall(val phone: String) : UrlLoadingResult(shouldOverrideUrlLoading = true)

    /**
     * The empty companion object gives extension functions a place to attach to this type.
     */
    class OpenDestination(val destination: Destination) : UrlLoadingResult(shouldOverrideUrlLoading = true) {
        companion object {}

        /**
         * Each subclass fixes its destinationName through the constructor.
         */
        sealed class Destination(val destinationName: String) {
            class SupportChatDestination(val supportChatMetadata: SupportChatMetadata) : Destination("support_chat")
        }
    }
}
