package app.detection

class ObjectIdentifiers(objectIdentifiers: List<String>) {
    /**
     * Copied, so later changes to a mutable list passed in are not seen here.
     */
    val identifiers = objectIdentifiers.toList()

    /**
     * hasDefaultOverlap compares against these. All flags below are computed once at construction.
     */
    val defaultIdentifiers = listOf("MX_IDCard_2019", "MX_IDCard_2014")

    /**
     * @return `true` if the object has any identifier or `false` otherwise (if it's empty).
     */
    val hasIdentifiers = identifiers.isNotEmpty()

    /**
     * @return `true` if the object has more than one identifier or `false` otherwise.
     */
    val hasMultiple = identifiers.count() > 1

    /**
     * @return `true` if the object is empty (no identifiers defined) or `false` otherwise.
     */
    val isEmpty = identifiers.isEmpty()

    /**
     * @return `true` if the object has only one identifier or `false` otherwise.
     */
    val isSingle = identifiers.count() == 1

    /**
     * @return `true` if any of the identifiers in this object overlaps with any of the
     * default object identifiers.
     */
    val hasDefaultOverlap = identifiers.intersect(defaultIdentifiers).isNotEmpty()
}
