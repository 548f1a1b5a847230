package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The session configuration a delayed onboarding starts its session with once it is sent. */
@Entity(tableName = "session_config")
data class SessionConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "interview_id") var interviewId: String?,
    @ColumnInfo(name = "configuration_id") val configurationId: String?,
    @ColumnInfo(name = "validation_module_list") val validationModuleList: List<String>?,
    @ColumnInfo(name = "token") val token: String?,
    @ColumnInfo(name = "queue_name") val queueName: String?,
    @ColumnInfo(name = "external_id") val externalId: String?,
    @ColumnInfo(name = "external_customer_id") val externalCustomerId: String?,
    @ColumnInfo(name = "external_token") val externalToken: String?,
    @ColumnInfo(name = "delayed_onboarding_id") var delayedOnboardingId: String,
)
