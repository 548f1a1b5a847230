/*
 * Supplies one fixed face-detection cascade configuration, read from the resources database on
 * each get call, and ignores identifiers.
 */
package app.detection

import com.zenratro.resource.AndroidResourcesUtil
import com.zenratro.resource.database.IBlockingResourcesDatabase

class FaceConfigProvider(
    val resourcesDatabase: IBlockingResourcesDatabase
) : ConfigurationProvider {

    /**
     * The map is always empty, so isAllValid is true (a count of 0 equals a size of 0), and
     * noneValid and isPartiallyValid are false.
     */
    override fun loadConfigurations(identifiers: List<String>): ConfigurationMap =
        ConfigurationMap(emptyMap())

    /**
     * requireNotNull throws IllegalArgumentException if the database returns no cascade bytes.
     */
    override fun get(): DetectorConfig =
        DetectorConfig(
            cascadeFile = AndroidResourcesUtil.bytesToString(
                requireNotNull(resourcesDatabase.getCascadeBytes("haarcascade_frontalface_alt2.xml"))
            ),
            cascadePath = "haarcascade_frontalface_alt2.xml",
            scale = 1.1,
            minDivisorWidth = 5.0,
            minDivisorHeight = 5.0,
            maxDivisorWidth = 1.5,
            maxDivisorHeight = 1.5,
            neighbours = 2,
            xTransformationFactor = 0.0,
            yTransformationFactor = 0.0,
            widthTransformationFactor = 1.0,
            heightTransformationFactor = 1.0,
        )

    /**
     * The identifier is ignored.
     */
    override fun get(identifier: String): DetectorConfig =
        get()
}
