/*
 * Gson TypeToken that captures the discount error type as a runtime Type.
 */
package com.cydaza.rider.paymentprofile.data.api

import com.google.gson.reflect.TypeToken
import app.discounts.DiscountApiError as ClaimDiscountCodeError

internal class ClaimDiscountCodeTypeToken : TypeToken<ClaimDiscountCodeError>()
