/*
 * Declares the Room database that holds locally recorded onboarding sessions and their per-module
 * capture data. It stores a session row, its session and flow configuration, a module type
 * catalogue, and links from a flow to its modules. It also holds a capture table with a matching
 * result table for each of six modules. Callers get a DAO from this class for every read and
 * write, so all tables share one SQLite file and one schema version. Fields that are not plain
 * column types are stored through the registered converters.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringBooleanTypeConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity

/**
 * Lists all 17 entity classes; each becomes a table, and Room checks at compile time that every
 * DAO query names only these tables and their columns. Version 3 is the schema Room expects on
 * open: an install at version 1 runs the 1-to-2 and then the 2-to-3 auto-migration in that order,
 * while one already at 3 runs none. Auto-migrations are generated from the exported schema JSON of
 * each listed version, so those files must stay available. If an entity changes without a version
 * bump, Room fails at open because the stored schema hash no longer matches.
 */
@Database(
    entities = [
        DelayedOnboardingEntity::class,
        SessionConfigEntity::class,
        FlowConfigEntity::class,
        ModuleTypeEntity::class,
        FlowModulesEntity::class,
        IdScanEntity::class,
        IdScanResultEntity::class,
        ProcessIdEntity::class,
        ProcessIdResultEntity::class,
        DocumentScanEntity::class,
        DocumentScanResultEntity::class,
        SelfieScanEntity::class,
        SelfieScanResultEntity::class,
        FaceMatchEntity::class,
        FaceMatchResultEntity::class,
        CombinedConsentEntity::class,
        CombinedConsentResultEntity::class
    ],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3)
    ]
)
/**
 * Registers these converters for every entity and DAO of this database. Room picks one by the type
 * of a field or parameter and stores the converted value in a single column. Removing a converter
 * breaks compilation of any entity that still has a field of its type.
 */
@TypeConverters(
    MapStringFloatTypeConverter::class,
    MapStringStringTypeConverter::class,
    MapStringBooleanTypeConverter::class,
    CaptureTypeConverter::class,
    OnboardingValidationModuleListConverter::class
)

/**
 * Room generates the concrete subclass at build time. Each abstract method below returns the DAO
 * for one table, with exactly one accessor per listed entity, so a new entity keeps that pattern
 * by getting its own accessor here.
 */
abstract class DelayedOnboardingDatabase : RoomDatabase() {
    abstract fun flowModulesDao(): FlowModulesDao
    abstract fun delayedOnboardingDao(): DelayedOnboardingDao
    abstract fun flowConfigDao(): FlowConfigDao
    abstract fun processIdDao(): ProcessIdDao
    abstract fun combinedConsentDao(): CombinedConsentDao
    /**
     * DelayedOnboardingDatabaseCallback uses this DAO to seed the module type rows right after the
     * database file is created.
     */
    abstract fun moduleTypeDao(): ModuleTypeDao
    abstract fun documentScanResultDao(): DocumentScanResultDao
    abstract fun faceMatchDao(): FaceMatchDao
    abstract fun faceMatchResultDao(): FaceMatchResultDao
    abstract fun processIdResultDao(): ProcessIdResultDao
    abstract fun documentScanDao(): DocumentScanDao
    abstract fun idScanResultDao(): IdScanResultDao
    abstract fun combinedConsentResultDao(): CombinedConsentResultDao
    abstract fun selfieScanDao(): SelfieScanDao
    abstract fun selfieScanResultDao(): SelfieScanResultDao
    abstract fun idScanDao(): IdScanDao
    abstract fun sessionConfigDao(): SessionConfigDao
}
