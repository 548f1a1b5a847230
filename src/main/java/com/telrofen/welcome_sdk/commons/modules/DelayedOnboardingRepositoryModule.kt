/*
 * Dagger module that builds the delayed-onboarding data layer. It provides a top-level repository
 * made from the DelayedOnboardingDatabase and the Application, plus per-step repositories for
 * combined consent, document scan, ID scan, process ID and selfie scan. Each step repository wraps
 * the database that the graph supplies from elsewhere. Providers marked @ApplicationScope return
 * one shared instance for the component's lifetime, so every consumer of a type gets the same
 * object.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import dagger.Module
import dagger.Provides

@Module
class DelayedOnboardingRepositoryModule {

    /**
     * This is the only provider that also receives the Application, so the top-level repository
     * gets the app context as well as the database.
     */
    @ApplicationScope
    @Provides
    fun providesDelayedOnboardingRepository(
        db: DelayedOnboardingDatabase,
        application: Application,
    ): DelayedOnboardingRepository {
        return DelayedOnboardingRepository(db, application)
    }

    /**
     * Each step repository wraps the database passed in, and scoping here means injecting this
     * type in several places still yields one object.
     */
    @ApplicationScope
    @Provides
    fun providesDocumentScanModuleRepository(db: DelayedOnboardingDatabase): DocumentScanModuleRepository {
        return DocumentScanModuleRepository(db)
    }

    @ApplicationScope
    @Provides
    fun providesCombinedConsentModuleRepository(db: DelayedOnboardingDatabase): CombinedConsentModuleRepository {
        return CombinedConsentModuleRepository(db)
    }

    @ApplicationScope
    @Provides
    fun providesIdScanModuleRepository(db: DelayedOnboardingDatabase): IdScanModuleRepository {
        return IdScanModuleRepository(db)
    }

    @ApplicationScope
    @Provides
    fun providesProcessIdModuleRepository(db: DelayedOnboardingDatabase): ProcessIdModuleRepository {
        return ProcessIdModuleRepository(db)
    }

    @ApplicationScope
    @Provides
    fun providesSelfieScanModuleRepository(db: DelayedOnboardingDatabase): SelfieScanModuleRepository {
        return SelfieScanModuleRepository(db)
    }

    fun providesFaceMatchModuleRepository(db: DelayedOnboardingDatabase): FaceMatchModuleRepository {
        return FaceMatchModuleRepository(db)
    }
}
