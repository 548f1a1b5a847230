/*
 * Enumerates sections by string id; the companion's default list holds only TRAVEL, then DELIVERY.
 */
package discovery

enum class Section(val id: String) {

    TRAVEL("travel"),

    DELIVERY("delivery"),

    MULTI_SERVICE("multiservice"),

    HELP("help"),

    LOYALTY("loyalty");

    companion object {
        val default: List<Section> = listOf(
            TRAVEL,
            DELIVERY,
        )
    }
}
