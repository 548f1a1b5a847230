/*
 * Maps each CodeProvider value to a label string resource and resolves that label through a
 * Context.
 */
package authenticator

import android.content.Context

import auth2.CodeProvider

import com.cydaza.rider.R

fun CodeProvider.getLabel(context: Context): String {
    return context.getString(this.labelResourceId())
}

fun CodeProvider.labelResourceId(): Int {
    // The when has no else branch, so it must name every CodeProvider value.
    return when (this) {
        CodeProvider.SMS -> R.string.code_provider_sms
        CodeProvider.WHATSAPP -> R.string.code_provider_whatsapp
    }
}
