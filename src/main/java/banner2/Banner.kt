/*
 * Wraps anchored content, floating banner state or a bare type placeholder behind one sealed
 * interface, so a queue can order and describe them the same way. Anchored and Floating take their
 * type and message from the wrapped content. They derive priority from that type plus the style
 * found by its value, and recompute it on every read. The placeholder passes a null style.
 */
package banner2

import app.banner.domain.Banner.Companion as BannerPriority
import app.banner.domain.Banner.BannerStyle
import app.banner.domain.Banner.BannerType
import app.imageloader.TextWrapper
import app.imageloader.wrapText
import app.journey.routing.FloatingBannerState
import app.sliderbanner.BannerViewContent

sealed interface Banner {
    val priority: Int
    val type: BannerType
    val message: String?
    val title: TextWrapper?

    data class Anchored(val content: BannerViewContent, val contentId: String?) : Banner {
        override val type = content.type
        override val message = content.style.value
        override val priority: Int
            get() = BannerPriority.calculatePriority(type, BannerStyle.findByValue(content.style.value))
        override val title: TextWrapper? = content.title
    }

    data class Floating(val content: FloatingBannerState, val contentId: String?) : Banner {
        override val type = content.type
        override val message = content.style.value
        override val priority: Int
            get() = BannerPriority.calculatePriority(type, BannerStyle.findByValue(content.style.value))
        /**
         * Unlike Anchored, Floating always has a title, wrapped from the content's title.
         */
        override val title: TextWrapper = content.title.wrapText()
    }

    data class FloatingPlaceholder(override val type: BannerType) : Banner {
        override val message = null
        override val priority: Int
            get() = BannerPriority.calculatePriority(type, null)
        override val title: TextWrapper? = null
    }
}
