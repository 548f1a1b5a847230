package deeplink2

import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlParser

class CydazaUrlParser : UrlParser {

    override fun parse(url: String): UrlLoadingResult? {
        // The triple slash is required, and the full URL is passed on unchanged.
        return if (url.startsWith(CYDAZA_PROTOCOL_EXCEPTION))
            UrlLoadingResult.OpenUrl(url)
        else
            null
    }

    companion object {
        const val CYDAZA_PROTOCOL_EXCEPTION = "cydaza:///"
    }
}
