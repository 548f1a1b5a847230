/*
 * Builds DetectorConfig values from document records read from a blocking resources database.
 * loadConfigurations and get(identifier) both go through createConfiguration, using the provider's
 * side. The side picks the obverse or reverse detection parameters, and the capture type picks the
 * video or non-video minimum divisors.
 */
package app.detection

import com.zenratro.resource.AndroidResourcesUtil
import com.zenratro.resource.database.IBlockingResourcesDatabase
import com.zenratro.vdlibraryimageprocessing.CaptureType
import document.resources.DocumentSide

class DatabaseConfigProvider(
    val captureType: CaptureType,
    val side: DocumentSide,
    val resourcesDatabase: IBlockingResourcesDatabase
) : ConfigurationProvider {

    /**
     * Each identifier maps to its configuration in input order, and a repeated identifier yields
     * one entry. An exception for any identifier aborts the whole load.
     */
    override fun loadConfigurations(identifiers: List<String>): ConfigurationMap =
        identifiers.associateWith {
            createConfiguration(it, this.side)
        }.run {
            ConfigurationMap(this)
        }

    /**
     * A document that is not found gives emptyConfiguration. A document found without parameters
     * for the given side throws IllegalArgumentException.
     */
    fun createConfiguration(documentId: String, side: DocumentSide): DetectorConfig =
        resourcesDatabase.getDocumentById(documentId)?.run {
            val detectionParameters = when (side) {
                DocumentSide.OBVERSE -> this.obverse
                DocumentSide.REVERSE -> this.reverse
            }
                ?.detectionParameters
                ?: throw IllegalArgumentException("Required value was null.")

            // DetectorConfig's init require checks run here, so a stored value out of range, such
            // as a scale below 1.0, throws IllegalArgumentException out of this call.
            DetectorConfig(
                documentId = this.id,
                template = detectionParameters.templateName?.let {
                    // Without a template name the template stays null, so hasTemplate is false and
                    // getDetectionModes leaves out TEMPLATE.
                    AndroidResourcesUtil.bytesToBitmap(resourcesDatabase.getTemplateBytes(it))
                },
                cascadeFile = detectionParameters.cascadeName?.let {
                    // The cascade name feeds both cascadeFile and cascadePath, so hasCascadePath
                    // is true exactly when a cascade name is stored.
                    AndroidResourcesUtil.bytesToString(resourcesDatabase.getCascadeBytes(it))
                },
                cascadePath = detectionParameters.cascadeName,
                pyramidRange = detectionParameters.pyramidRange,
                pyramidFactor = detectionParameters.pyramidFactor,
                isGray = detectionParameters.isGray,
                roiFactor = detectionParameters.roiFactor,
                minimumFactor = detectionParameters.minFactorImgTemplate,
                thresholdArea = detectionParameters.thresholdArea,
                previousMargin = detectionParameters.prevMargin,
                rectangles = detectionParameters.isRectangles,
                scale = detectionParameters.scale,
                minDivisorHeight = when (captureType) {
                    // Only CaptureType.VIDEO takes the video divisors, and any other capture type
                    // takes the regular ones. Both must be at least 1.0.
                    CaptureType.VIDEO -> detectionParameters.minDivisorHeightVideo
                    else -> detectionParameters.minDivisorHeight
                },
                minDivisorWidth = when (captureType) {
                    CaptureType.VIDEO -> detectionParameters.minDivisorWidthVideo
                    else -> detectionParameters.minDivisorWidth
                },
                maxDivisorHeight = 1.0, // default value
                maxDivisorWidth = 1.0, // default value
                neighbours = detectionParameters.neighbours,
                minScore = detectionParameters.minScore,
                xTransformationFactor = detectionParameters.xTransformFactorXml,
                yTransformationFactor = detectionParameters.yTransformFactorXml,
                widthTransformationFactor = detectionParameters.widthTransformFactorXml,
                heightTransformationFactor = detectionParameters.heightTransformFactorXml,
                xTemplateTransformationFactor = detectionParameters.xTransformFactorTemplate,
                yTemplateTransformationFactor = detectionParameters.yTransformFactorTemplate,
                widthTemplateTransformationFactor = detectionParameters.widthTransformFactorTemplate,
                heightTemplateTransformationFactor = detectionParameters.heightTransformFactorTemplate
            )
        } ?: emptyConfiguration(documentId)

    /**
     * Only documentId is set and every other field keeps its default. rectangles defaults to true,
     * so this entry is not counted by ConfigurationMap's isNotRectangles checks.
     */
    fun emptyConfiguration(documentId: String) =
        DetectorConfig(documentId = documentId)

    override fun get(): DetectorConfig {
        TODO()
    }

    override fun get(identifier: String): DetectorConfig {
       // The side used is always the provider's own side property.
       return this.createConfiguration(identifier, side)
    }

}
