package app.journey

/**
 * Marks the journey screens shown in the slider; the journey activity counts as ready once its
 * slider holds one.
 */
interface SliderScreen
