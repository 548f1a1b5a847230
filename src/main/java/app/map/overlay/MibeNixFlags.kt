package app.map.overlay

/**
 * Which optional parts the searching screen shows: the disclaimer, the counter offer panel and
 * the smart box module.
 */
data class MibeNixFlags(
    val hasDisclaimer: Boolean,
    val showCounterOffer: Boolean,
    val showSmartBoxModule: Boolean,
)
