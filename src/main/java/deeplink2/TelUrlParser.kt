package deeplink2

import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlParser

class TelUrlParser : UrlParser {

    override fun parse(url: String): UrlLoadingResult? =
        if (url.startsWith(TEL_SCHEME))
            UrlLoadingResult.PhoneCall(url.replace(TEL_SCHEME, ""))
        else
            null

    companion object {
        const val TEL_SCHEME = "tel://"
    }
}
