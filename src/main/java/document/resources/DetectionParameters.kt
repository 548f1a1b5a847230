package document.resources

import kotlinx.serialization.Serializable

/**
 * Detector settings stored with a document face; DatabaseConfigProvider copies them into a
 * DetectorConfig.
 */
@Serializable
data class DetectionParameters(
    val templateName: String? = null,
    val cascadeName: String? = null,
    val pyramidRange: Int = 12,
    val pyramidFactor: Double = 0.95,
    val isGray: Boolean = false,
    val roiFactor: Double = 0.15,
    val minFactorImgTemplate: Double = 2.0,
    val thresholdArea: Int = 35,
    val prevMargin: Int = 2,
    val isRectangles: Boolean = true,
    val scale: Double = 1.05,
    val minDivisorHeight: Double = 3.5,
    val minDivisorWidth: Double = 3.5,
    val minDivisorHeightVideo: Double = 3.5,
    val minDivisorWidthVideo: Double = 3.5,
    val neighbours: Int = 4,
    val minScore: Double = 0.43,
    val xTransformFactorXml: Double = 0.0,
    val yTransformFactorXml: Double = 0.0,
    val widthTransformFactorXml: Double = 1.0,
    val heightTransformFactorXml: Double = 1.0,
    val xTransformFactorTemplate: Double = 0.0,
    val yTransformFactorTemplate: Double = 0.0,
    val widthTransformFactorTemplate: Double = 1.0,
    val heightTransformFactorTemplate: Double = 1.0
)
