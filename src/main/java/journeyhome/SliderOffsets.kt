package journeyhome

/**
 * The map moves up by half the slider height, so its centre stays in the middle of the part
 * the slider leaves uncovered. Example: a 600 px slider gives 300.
 */
fun mapOffsetFor(sliderHeight: Int): Float = sliderHeight / 2f

/**
 * The tallest of the sliders' edges; 0 while none has reported a position.
 */
fun <K> maxSliderHeight(sliderPositions: Map<K, Int>): Int = sliderPositions.values.maxOrNull() ?: 0
