package com.cydaza.rider.domain.ads

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.KeyedItem

/**
 * CampaignItemId
 *             model that represents a campaign item id.
 */
@DontObfuscate
data class CampaignItemId(val campaignItemId: String, override val key: String) : KeyedItem
