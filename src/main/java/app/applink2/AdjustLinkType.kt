/*
 * Marks a link deferred when it is hierarchical and has an adjust_no_sdkclick query parameter with
 * any value; otherwise it is direct.
 */
package app.applink2

import android.net.Uri

enum class AdjustLinkType(val value: String) {
    DEFERRED("deferred"),
    DIRECT("direct");

    companion object {
        fun fromUri(uri: Uri): AdjustLinkType {
            return if (uri.isHierarchical && uri.getQueryParameter("adjust_no_sdkclick") != null) {
                DEFERRED
            } else {
                DIRECT
            }
        }
    }
}
