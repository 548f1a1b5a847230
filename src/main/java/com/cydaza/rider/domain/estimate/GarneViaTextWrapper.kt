/*
 * Holds either literal text or an Int resource id, both nullable; equals and hashCode both use the
 * two fields.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class GarneViaTextWrapper(val text: String? = null, val resourceId: Int? = null) {
    override fun equals(other: Any?): Boolean {
        return (other is GarneViaTextWrapper && other.resourceId == resourceId && other.text == text)
    }

    override fun hashCode(): Int {
        // A null part counts as 0; for example, null text with resourceId 5 hashes to 5, and equal
        // wrappers always get equal hashes.
        return 31 * (text?.hashCode() ?: 0) + (resourceId ?: 0)
    }
}
