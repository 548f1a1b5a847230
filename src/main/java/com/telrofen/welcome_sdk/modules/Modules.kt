package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The modules a flow is made of; a server flow names each one by its constant name.
 */
@Keep
enum class Modules {
    INTRO,
    TUTORIAL_ID,
    PHONE,
    EMAIL,
    NAME_CAPTURE,
    ADDRESS,
    ID,
    ID_CAPTURE,
    ID_OCR,
    NFC_SCAN,
    DOCUMENT_CAPTURE,
    SELFIE,
    FACE_MATCH,
    VIDEO_ONBOARDING,
    ACCEPT_VIDEO_SELFIE,
    CONFERENCE,
    GEOLOCATION,
    USER_CONSENT,
    ML_CONSENT,
    BIOMETRIC_CONSENT,
    COMBINED_CONSENT,
    CURP_VALIDATION,
    INE_VALIDATION,
    GOVT_VALIDATION,
    GOVT_VALIDATION_PROVISIONING,
    EXTERNAL_VERIFICATION,
    WATCHLIST,
    INCODE_WATCHLIST,
    ANTIFRAUD,
    EKYB,
    EKYC,
    DYNAMIC_FORMS,
    CUSTOM_FIELDS,
    QR_SCAN,
    OTP,
    SIGNATURE,
    AE_SIGNATURE,
    QE_SIGNATURE,
    USER_APPROVAL,
    SHOW_RESULTS,
    FINISH_GPT,
    UNDEFINED
}
