/*
 * Seeds the module type table when Room creates the database file. onCreate hands six rows to
 * seedModuleTypes, which inserts them on the RxJava io scheduler. The insert goes through the
 * database held by the repository component of the instance returned by getInstance().
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.Completable as b_2

import io.reactivex.android.schedulers.AndroidSchedulers

class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Room calls this only when the database file is first created, not on later opens or after a
     * migration, so existing installs are never reseeded here.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        seedModuleTypes()
    }

    // Inserts the known module types on a background scheduler once the database is created.
    private fun seedModuleTypes() {
        val moduleTypes = arrayOf(
            ModuleTypeEntity(ModuleTypeTables.DELAYED_ONBOARDING.tableName),
            ModuleTypeEntity(ModuleTypeTables.ID_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.DOCUMENT_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.SELFIE_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.FACE_MATCH.tableName),
            ModuleTypeEntity(ModuleTypeTables.PROCESS_ID.tableName)
        )
        // The insert is deferred to the io scheduler because insertAll is a blocking call, and
        // Room rejects queries on the main thread by default. subscribe() keeps no Disposable and
        // sends any error to RxJavaPlugins.
        b_2.fromAction { insertModuleTypes(moduleTypes) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun insertModuleTypes(moduleTypes: Array<ModuleTypeEntity>) {
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository.database.moduleTypeDao().insertAll(
            *moduleTypes
        )
    }
}
