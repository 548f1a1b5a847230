/*
 * Each subclass fixes its state string and carries only the inputs its screen needs.
 */
package app.banner.domain

import com.cydaza.rider.domain.deviceposition.model.Point

sealed class BannerParams(val state: String) {
    data class Home(val point: Point) : BannerParams("home")
    data class Checkout(val groupId: String, val productId: String) : BannerParams("checkout")
}
