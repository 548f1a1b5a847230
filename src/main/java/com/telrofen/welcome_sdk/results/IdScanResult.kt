package com.telrofen.welcome_sdk.results

/**
 * Only a scanStatus of exactly 0 is OK; any other value returns false.
 */
fun IdScanResult.isScanStatusOk(): Boolean = this.scanStatus == 0

/**
 * Marks the results an ID capture can end with.
 */
interface IdScanResultType

/**
 * Result of capturing one side of an ID: the status of the capture (one of [IdResults]' codes),
 * its image, and what the server found out about the ID.
 */
@androidx.annotation.Keep
open class IdScanResult @JvmOverloads constructor(
    status: Int = IdResults.RESULT_ERROR_UNKNOWN,
    result: Int = status,
    idType: com.telrofen.welcome_sdk.modules.IdScan.IdType? = null
) : BaseResult(ResultCode.SUCCESS), IdScanResultType {
    @JvmField var scanStatus: Int = result
    @JvmField var chosenIdType: com.telrofen.welcome_sdk.modules.IdScan.IdType? = idType
    @JvmField var idImagePath: String? = null
    @JvmField var idImageBase64: String? = null
    @JvmField var croppedFacePath: String? = null
    @JvmField var idCategory: com.telrofen.welcome_sdk.IdCategory = com.telrofen.welcome_sdk.IdCategory.FIRST
    @JvmField var skipBackIdCapture: Boolean = false
    @JvmField var idealCaptureEnvironmentTestResult:
        com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult? = null
    @JvmField var deviceStats: DeviceStats? = null
    @JvmField var classifiedIdType: String? = null
    @JvmField var issueName: String? = null
    @JvmField var issueYear: Int = 0
    @JvmField var countryCode: String? = null
    @JvmField var failReason: String? = null

    /** The kind of ID the capture ended up with: the one chosen, or an ID when none was. */
    val actualIdType: com.telrofen.welcome_sdk.modules.IdScan.IdType
        get() = chosenIdType ?: com.telrofen.welcome_sdk.modules.IdScan.IdType.ID

    override fun toString(): String =
        "IdScanResult{scanStatus=$scanStatus, idType=$actualIdType, idCategory=$idCategory, imagePath=$idImagePath}"
}

/** The result of capturing the front side of an ID. */
@androidx.annotation.Keep
class FrontIdScanResult(source: IdScanResult) : IdScanResult(source.scanStatus, idType = source.chosenIdType) {
    init {
        copyFrom(source)
    }
}

/** The result of capturing the back side of an ID. */
@androidx.annotation.Keep
class BackIdScanResult(source: IdScanResult) : IdScanResult(source.scanStatus, idType = source.chosenIdType) {
    init {
        copyFrom(source)
    }
}

private fun IdScanResult.copyFrom(source: IdScanResult) {
    resultCode = source.resultCode
    error = source.error
    idImagePath = source.idImagePath
    idImageBase64 = source.idImageBase64
    croppedFacePath = source.croppedFacePath
    idCategory = source.idCategory
    skipBackIdCapture = source.skipBackIdCapture
    idealCaptureEnvironmentTestResult = source.idealCaptureEnvironmentTestResult
    deviceStats = source.deviceStats
    classifiedIdType = source.classifiedIdType
    issueName = source.issueName
    issueYear = source.issueYear
    countryCode = source.countryCode
    failReason = source.failReason
}
