package com.cydaza.rider.domain.verification.countrydocument

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * One country of CountryDocumentType's items. No code in the build reads its contents yet, so it
 * carries no fields.
 */
@DontObfuscate
class Country
