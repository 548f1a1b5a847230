package checkout3

/**
 * What the checkout product list tells its host about scrolling: the slider lets a swipe drag it
 * only while the list cannot scroll back up.
 */
class ContentScrollState(private val listState: ProductListState) {

    fun canScrollUp(): Boolean = listState.canScrollBackward
}

/** The fragment keeps the reported list scroll under this name. */
typealias ScrollState = ContentScrollState
