package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The module types a delayed onboarding stores, each under the name of its table; the names are
 * the rows of the module_types table and the module type of each flow module row.
 */
enum class ModuleTypeTables(val tableName: String) {
    DELAYED_ONBOARDING("delayed_onboarding"),
    ID_SCAN("id_scan"),
    PROCESS_ID("process_id"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    FACE_MATCH("face_match"),
    COMBINED_CONSENT("combined_consent")
}
