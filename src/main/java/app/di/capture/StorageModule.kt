/*
 * Dagger module with three PushTokenSender providers: two wrap the given Context in
 * AdjustPushTokenSender or BrazePushTokenSender, and one returns a PushTokenLogger that needs no
 * Context.
 */
package app.di.capture

import android.content.Context
import app.pushtoken.AdjustPushTokenSender
import app.pushtoken.BrazePushTokenSender
import app.pushtoken.PushTokenLogger
import app.pushtoken.PushTokenSender
import dagger.Module
import dagger.Provides

/**
 * The class and every provider are open, so a subclass module can replace any of them.
 */
@Module
open class StorageModule {

    @Provides
    open fun provideStorage(context: Context): PushTokenSender {
        return AdjustPushTokenSender(context)
    }

    @Provides
    open fun provideFallbackStorage(context: Context): PushTokenSender {
        return BrazePushTokenSender(context)
    }

    @Provides
    open fun provideMemoryStorage(): PushTokenSender {
        return PushTokenLogger()
    }
}
