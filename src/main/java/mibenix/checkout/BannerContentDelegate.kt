/*
 * Holds the banner content behind a property of the checkout fragment; assigning a value that
 * differs from the stored one saves it and asks the fragment to redraw the banner, while equal
 * values are ignored.
 */
package mibenix.checkout

import app.sliderbanner.BannerViewContent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BannerContentDelegate(
    private var bannerValue: BannerViewContent?,
    private val fragment: MibeNixCheckoutFragment
) : ReadWriteProperty<Any?, BannerViewContent?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): BannerViewContent? {
        return bannerValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: BannerViewContent?) {
        if (bannerValue != value) {
            bannerValue = value
            fragment.showBanner(value)
        }
    }
}
