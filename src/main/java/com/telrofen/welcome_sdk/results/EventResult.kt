package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.Event

/**
 * An analytics event and its values, as handed to the onboarding listener.
 */
@Keep
class EventResult(
    @JvmField val event: Event,
    @JvmField val eventData: HashMap<String, Any>
)
