package alert.hint

/**
 * Types of hints, each one rendered by its own [HintRenderer].
 */
enum class HintType {
    /**
     * Only PRICE_DROP and NOISY_OPTIMUS_WITH_TIMER get an icon. DEFAULT and any other value render
     * as plain text.
     */
    DEFAULT, PRICE_DROP, NOISY_OPTIMUS_WITH_TIMER
}
