package http.response

import androidx.annotation.RawRes
import com.cydaza.rider.R

/**
 * Raw resources holding the Let's Encrypt root and intermediate certificates that Android 7.1 and
 * older do not trust by themselves.
 */
object RawCertificates {
    @RawRes val IsrgRootX1: Int = R.raw.isrgrootx1
    @RawRes val IsrgRootX2: Int = R.raw.isrgrootx2
    @RawRes val E5: Int = R.raw.e5
    @RawRes val E6: Int = R.raw.e6
    @RawRes val R10: Int = R.raw.r10
    @RawRes val R11: Int = R.raw.r11
}
