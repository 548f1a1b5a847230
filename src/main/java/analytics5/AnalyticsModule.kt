/*
 * Dagger wiring for analytics: each provider method builds one vendor tracker from the shared
 * Context plus app, device or settings sources, and provideAnalyticsService gathers seven of them
 * into a single CompositeAnalyticsTracker exposed as the app-wide AnalyticsTracker. The
 * AnalyticsInterceptor handed to that composite comes from the included NoOpAnalyticsModule. Only
 * the composite is scoped, so the vendor trackers it holds are the ones created for its first
 * request.
 */
package analytics5

import android.content.Context
import analytics2.AnalyticsTracker
import analytics4.AdjustAnalyticsTracker
import analytics4.AmplitudeAnalyticsTracker
import analytics4.BrazeAnalyticsTracker
import analytics4.FirebaseAnalyticsTracker
import analytics4.AlvotiaTracker
import analytics4.RiderAnalyticsTracker
import analytics4.SiftTracker
import app.analytics2.AnalyticsInterceptor
import app.analytics2.CompositeAnalyticsTracker
import app.features.DevFeatureEnabledCheck
import app.remotesettings2.RemoteSettingsRepository
import app.tracking.StringListProvider as AccessibilitySystemInfo
import app.tracking.AppInfo
import app.tracking.DeviceInfoSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import scheduling.ThreadExecutor

/**
 * The class and its composite provider are open, so a subclass module can replace how the combined
 * tracker is assembled.
 */
@Module(includes = [NoOpAnalyticsModule::class])
open class AnalyticsModule {
    @Provides
    @Singleton
    open fun provideAnalyticsService(
        amplitudeAnalyticsProvider: AmplitudeAnalyticsTracker,
        siftAnalyticsProvider: SiftTracker,
        firebaseAnalyticsProvider: FirebaseAnalyticsTracker,
        brazeAnalyticsProvider: BrazeAnalyticsTracker,
        analyticsInterceptor: AnalyticsInterceptor,
        adjustAnalyticsProvider: AdjustAnalyticsTracker,
        alvotiaAnalyticsProvider: AlvotiaTracker,
        geolocationAppAnalyticsProvider: RiderAnalyticsTracker,
        getDevFeature: DevFeatureEnabledCheck,
    ): AnalyticsTracker {
        // The interceptor goes into the composite's constructor before any tracker is added, and
        // each addTracker call registers one vendor; a tracker built below but left out of this
        // block is not part of the returned composite.
        return CompositeAnalyticsTracker(analyticsInterceptor).apply {
            addTracker(amplitudeAnalyticsProvider)
            addTracker(siftAnalyticsProvider)
            addTracker(firebaseAnalyticsProvider)
            addTracker(brazeAnalyticsProvider)
            addTracker(adjustAnalyticsProvider)
            addTracker(alvotiaAnalyticsProvider)
            addTracker(geolocationAppAnalyticsProvider)
        }
    }

    /**
     * Amplitude is the only tracker here that also receives the accessibility string-list
     * provider.
     */
    @Provides
    fun provideAmplitudeAnalyticsProvider(
        context: Context,
        applicationInformationProvider: AppInfo,
        deviceInformationProvider: DeviceInfoSource,
        accessibilitySystemInfo: AccessibilitySystemInfo
    ): AmplitudeAnalyticsTracker {
        return AmplitudeAnalyticsTracker(
            context,
            applicationInformationProvider,
            deviceInformationProvider,
            accessibilitySystemInfo
        )
    }

    @Provides
    fun provideSiftAnalyticsProvider(
        context: Context,
        applicationInformationProvider: AppInfo
    ): SiftTracker {
        return SiftTracker(
            context,
            applicationInformationProvider
        )
    }

    /**
     * Firebase is the only tracker given a ThreadExecutor alongside context, app and device info.
     */
    @Provides
    fun provideFirebaseAnalyticsProvider(
        context: Context,
        applicationInformationProvider: AppInfo,
        deviceInformationProvider: DeviceInfoSource,
        threadExecutor: ThreadExecutor,
    ): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker(
            context,
            applicationInformationProvider,
            deviceInformationProvider,
            threadExecutor,
        )
    }

    /**
     * Supplies the RiderAnalyticsTracker that the composite registers last, built from the Context
     * alone.
     */
    @Provides
    fun provideGeolocationAnalyticsProvider(
        context: Context,
    ): RiderAnalyticsTracker {
        return RiderAnalyticsTracker(context)
    }

    @Provides
    fun provideBrazeAnalyticsProvider(
        context: Context, applicationInformationProvider: AppInfo
    ): BrazeAnalyticsTracker {
        return BrazeAnalyticsTracker(context, applicationInformationProvider)
    }

    @Provides
    fun provideAdjustAnalyticsProvider(
        context: Context,
        applicationInformationProvider: AppInfo
    ): AdjustAnalyticsTracker {
        return AdjustAnalyticsTracker(context, applicationInformationProvider)
    }

    /**
     * Alvotia takes no Context; it is built from app info and the remote settings repository
     * instead.
     */
    @Provides
    fun provideAlvotiaAnalyticsProvider(
        applicationInformationProvider: AppInfo,
        remoteSettingsResource: RemoteSettingsRepository
    ): AlvotiaTracker {
        return AlvotiaTracker(applicationInformationProvider, remoteSettingsResource)
    }

}
