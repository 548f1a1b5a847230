/*
 * Provides the phone helpers and the MiraTor updater that MiraTorPresenter consumes.
 * MobileDataRepository reads configuration and build resources, PhoneValidator has a no-argument
 * constructor, and UpdateMiraTorImpl combines the user repository with the profile manager. All
 * three are unscoped, so each request builds a new instance.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import app.authenticator2.MobileDataRepository
import app.authenticator2.MobileDataSource
import app.configuration2.ConfigurationProvider
import app.di15.UserUseCaseModule
import app.user3.UserRepository
import com.cydaza.rider.domain.profile.UserProfileManager
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import validation.PhoneValidator
import mirator.UpdateMiraTor
import mirator.UpdateMiraTorImpl

@Module(includes = [UserUseCaseModule::class])
class SafetyCommonModule {

    @Provides
    fun provideGetPhoneInformation(
        getConfiguration: ConfigurationProvider,
        appBuildResource: AppBuildResource
    ): MobileDataSource = MobileDataRepository(getConfiguration, appBuildResource)

    @Provides
    fun providePhoneValidator(): PhoneValidator = PhoneValidator()

    @Provides
    fun provideUpdateMiraTor(
        userResource: UserRepository,
        profileResource: UserProfileManager
    ): UpdateMiraTor = UpdateMiraTorImpl(userResource, profileResource)

}
