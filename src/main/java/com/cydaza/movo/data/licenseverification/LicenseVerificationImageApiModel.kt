package com.cydaza.movo.data.licenseverification

/**
 * Body of POST /rider/api/user/driving_license (LicenseVerificationApiDefinition). No code builds it yet, so
 * it carries no fields: Gson sends it as `{}`.
 */
class LicenseVerificationImageApiModel
