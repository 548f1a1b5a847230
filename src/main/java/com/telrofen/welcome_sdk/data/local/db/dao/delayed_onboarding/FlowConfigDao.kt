/*
 * Stores flow_config rows and reads one back together with the related rows declared by
 * FlowConfigAndDelayedOnboarding.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface FlowConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FlowConfigEntity): a0_2<Long>

    @Transaction
    @Query("SELECT * FROM flow_config WHERE id = :flowConfigId")
    fun getFlowConfigById(flowConfigId: Long): l<FlowConfigAndDelayedOnboarding>

    @Query("DELETE FROM flow_config")
    fun deleteAll(): b_2
}
