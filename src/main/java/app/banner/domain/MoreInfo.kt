/*
 * MoreInfo holds a banner's link target, its label and how it is displayed. equals and hashCode
 * use all three fields, so Banner's own equality, which compares moreInfo, depends on them
 * matching.
 */
package app.banner.domain

class MoreInfo(
    val deeplink: String,
    val text: String,
    val display: DisplayMode,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreInfo) return false
        if (deeplink != other.deeplink) return false
        if (text != other.text) return false
        if (display != other.display) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deeplink.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + display.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreInfo(deeplink=$deeplink, text=$text, display=$display)"
    }
}
