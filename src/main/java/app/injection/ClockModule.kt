/*
 * Dagger module binding Clock to a SystemClock2 instance, reusable across injections.
 */
package app.injection

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
open class ClockModule {
    @Provides
    @Reusable
    open fun provideClock(): Clock = SystemClock2()
}
