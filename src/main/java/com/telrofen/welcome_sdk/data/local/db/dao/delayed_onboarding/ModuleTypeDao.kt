/*
 * Writes and looks up module_types rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity

import io.reactivex.Maybe as l

@Dao
interface ModuleTypeDao {
    /**
     * This is a blocking call with no Rx wrapper, so Room rejects it on the main thread by
     * default. REPLACE makes repeated seeding overwrite the existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg modulesTypes: ModuleTypeEntity)

    @Query("SELECT * FROM module_types WHERE table_name = :name LIMIT 1")
    fun getModuleTypeName(name: String): l<String>
}
