package com.cydaza.rider.data.voucher

/*
 * Bodies of Voucher's API definition in this package. No code builds or reads them yet, so
 * they carry no fields: Gson sends a request as `{}` and reads an answer into an empty object.
 */

/** One entry of GET /api/voucher_claims. */
class VoucherApiModel

/** Body of POST /rider/api/v1/discounts (claimVoucher, also in legacy.LegacyVoucherApiDefinition). */
class VoucherClaimRequestApiModel

/** Answer of GET /rider/api/v1/discounts. */
class VouchersApiModel
