/*
 * Binds Holder<String> to a singleton CurrentUserIdDataSource on the context; the open provider
 * lets a subclass substitute another holder.
 */
package app.di12

import android.content.Context
import app.user.CurrentUserIdDataSource
import authorization.Holder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class StringStoreModule {

    @Provides
    @Singleton
    open fun provideStringStore(context: Context): Holder<String> {
        return CurrentUserIdDataSource(context)
    }
}
