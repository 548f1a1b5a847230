/*
 * Describes a carousel entry as one of two variants that share id, repeatable flag, step, title
 * and description and differ only in their image source.
 */
package app.carousel

sealed class CarouselElement {
    abstract val id: String
    abstract val repeatable: Boolean
    abstract val step: Int
    abstract val title: String
    abstract val description: String

    /**
     * The image comes from a drawable resource id; null shows no image.
     */
    data class Local(
        override val id: String,
        override val repeatable: Boolean,
        override val step: Int,
        override val title: String,
        override val description: String,
        val resource: Int?,
    ) : CarouselElement()

    data class Remote(
        override val id: String,
        override val repeatable: Boolean,
        override val step: Int,
        override val title: String,
        override val description: String,
        val imageUrl: String?,
    ) : CarouselElement()
}
