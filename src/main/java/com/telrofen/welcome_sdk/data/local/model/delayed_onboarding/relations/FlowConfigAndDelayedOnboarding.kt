package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity

/** A flow configuration with the delayed onboarding that uses it. */
data class FlowConfigAndDelayedOnboarding(
    @Embedded
    val flowConfig: FlowConfigEntity,
    @Relation(
        entityColumn = "flow_config_id",
        parentColumn = "id"
    )
    val delayedOnboarding: DelayedOnboardingEntity
)
