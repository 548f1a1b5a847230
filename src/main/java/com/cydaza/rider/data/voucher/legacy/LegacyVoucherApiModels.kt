package com.cydaza.rider.data.voucher.legacy

/*
 * Bodies of LegacyVoucher's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** One entry of GET /api/voucher_claims. */
class LegacyVoucherApiModel
