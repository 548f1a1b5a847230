/*
 * Joins string arrays or lists with ", ", returns an empty string for null input, and decodes
 * bytes as US-ASCII text.
 */
package app.detection.fps

import android.text.TextUtils
import java.nio.charset.Charset

class StringJoinUtils {
    companion object {
        @JvmStatic
        fun joinArray(list: Array<String>?): String {
            return if (list != null) {
                // For example, ["a", "b"] gives "a, b".
                TextUtils.join(", ", list)
            } else {
                ""
            }
        }

        @JvmStatic
        fun joinList(list: List<String>?): String {
            return if (list != null) {
                TextUtils.join(", ", list)
            } else {
                ""
            }
        }

        @JvmStatic
        fun decodeAscii(data: ByteArray): String = String(data, Charset.forName("US-ASCII"))
    }
}
