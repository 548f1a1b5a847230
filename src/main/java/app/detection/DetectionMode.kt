package app.detection

/**
 * Available modes to perform object detection.
 */
enum class DetectionMode {
    /**
     * None detection set.
     */
    NONE,

    /**
     * Detection must be executed with the cascade classifier loaded from the given XML file.
     */
    XML,

    /**
     * Detection must be performed with a template extracted from the given image.
     */
    TEMPLATE,

    /**
     * Detection must be performed with the detector designed for passports.
     */
    PASSPORT,

    /**
     * Detection must be performed with the detector designed for rectangular documents.
     */
    RECTANGLE,
}
