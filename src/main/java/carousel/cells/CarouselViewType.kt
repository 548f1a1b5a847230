package carousel.cells

/**
 * The kinds of cell a carousel shows: the sender's avatar, or an item card.
 */
enum class CarouselViewType {
    AVATAR,
    ITEM,
}
