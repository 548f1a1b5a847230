/*
 * Dagger module that provides one application-scoped EncryptHelper, and a FieldEncryptor built
 * from the Application and that same helper instance.
 */
package com.telrofen.welcome_sdk.data.secure

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class EncryptionModule {
    @ApplicationScope
    @Provides
    fun providesEncryptHelper(): EncryptHelper = EncryptHelper()

    @ApplicationScope
    @Provides
    fun providesFieldEncryptor(
        application: Application,
        encryptHelper: EncryptHelper,
    ): FieldEncryptor = FieldEncryptor(application, encryptHelper)
}
