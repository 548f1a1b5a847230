package app.detection.context

/**
 * Visitor that operates on a [DetectionContext].
 */
interface DetectionContextVisitor<C : DetectionContext?> {
    /**
     * The bound admits nullable types, so visit may be given null.
     */
    fun visit(context: C)
}
