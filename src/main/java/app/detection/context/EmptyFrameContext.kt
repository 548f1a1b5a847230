package app.detection.context

/**
 * Detection context that also holds the limit and the time used for frames without a detected object.
 */
interface EmptyFrameContext : DetectionContext {

    /**
     * Mutable, unlike emptyFrameTime, so implementations can change it during analysis.
     */
    var emptyFrameLimit: Int

    val emptyFrameTime: Double

}
