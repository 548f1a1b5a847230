package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The server's answer to processing a medical document; also emitted empty when the step is skipped.
 */
class ResponseMedicalDoc(
    val rawData: String? = null,
    val member: String? = null,
    val memberId: String? = null,
    val provider: String? = null,
    val copayEr: String? = null,
    val copayOv: String? = null,
    val rxBin: String? = null,
    val rxPcn: String? = null,
) : IResponseDocumentScan
