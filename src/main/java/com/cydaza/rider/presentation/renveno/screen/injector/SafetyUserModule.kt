/*
 * Binds AvatarUpdateContract to a new AvatarUpdater for each request. Its arguments go in the
 * opposite order to this provider's parameters: user repository first, then profile manager.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import account.AvatarUpdateContract
import account.AvatarUpdater
import app.user3.UserRepository
import com.cydaza.rider.domain.profile.UserProfileManager
import dagger.Module
import dagger.Provides

@Module
class SafetyUserModule {

    @Provides
    fun provideSafetyUserProfile(
        profileResource: UserProfileManager,
        userResource: UserRepository
    ): AvatarUpdateContract {
        return AvatarUpdater(userResource, profileResource)
    }

}
