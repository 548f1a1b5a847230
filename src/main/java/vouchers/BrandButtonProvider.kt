/*
 * Exposes a single BrandButton for implementers to hand out to callers.
 */
package vouchers

import com.cydaza.rider.presentation.customviews.BrandButton

interface BrandButtonProvider {
    val brandButton: BrandButton
}
