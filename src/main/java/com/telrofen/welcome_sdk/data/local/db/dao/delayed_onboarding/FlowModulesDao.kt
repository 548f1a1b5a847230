/*
 * Links a flow configuration to its modules: each flow_modules row names a module type and a
 * module id under a flow_config_id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface FlowModulesDao {
    @Insert
    fun setFlowModules(flowModulesEntity: FlowModulesEntity): b_2

    @Transaction
    @Query("SELECT * FROM flow_modules WHERE flow_config_id = :flowConfigId")
    fun getFlowModulesByConfigId(flowConfigId: Long): l<List<FlowModulesEntity>>

    @Query("DELETE FROM flow_modules")
    fun deleteAll(): b_2

    /**
     * The Maybe completes empty when the flow has no module of that type; if several rows match,
     * the first module_id is emitted.
     */
    @Query("SELECT module_id FROM flow_modules WHERE flow_config_id = :flowConfigId AND module_type_name = :moduleTableName")
    fun getModuleIdByConfigId(flowConfigId: Long, moduleTableName: String): l<Long>
}
