/*
 * Declares the application-wide Dagger graph. It is a @Singleton component built from the listed
 * modules. Its provision methods are all the members it inherits from AppDependencies, plus one
 * members-injection method for RiderApplication. UserComponent names this component as a
 * dependency, so a user-level binding can only reach an app-level object that AppDependencies
 * exposes; binding it in one of these modules alone is not enough. InjectorHelper hands activity,
 * receiver and service injectors an AppDependencies, which this component satisfies.
 */
package app.injector2

import app.di11.ActivityComponentBuilderModule
import app.ads2.AdsModule2
import analytics5.AnalyticsModule
import app.di12.AdminFlagModule
import app.di12.ApiInterceptorModule
import app.di12.AppBuildEnvironmentModule
import app.di12.AppConfigurationModule
import app.di12.AppUserModule
import app.di12.AppUserSessionModule
import app.di12.ApplicationModule2
import app.di12.AuthenticationModule
import app.di12.AuthorizationModule
import app.di12.BugBrotherModule
import app.di12.ContextServiceModule
import app.di12.DevicePositionModule
import app.di12.DownloadManagerModule
import app.di12.MiscModule
import app.di12.NotificationsModule
import app.di12.PromoCodeModule
import app.di12.SchedulerModule
import app.di12.SchedulerModule2
import app.di12.StoreConfigModule
import app.di7.ApplicationBootstrapModule
import app.injection.ClockModule
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.appdistribution.AppDistributionModule
import com.cydaza.rider.device.DeviceModule
import com.cydaza.rider.experiments.ExperimentsModule
import com.cydaza.rider.injector.application.AdsModule
import com.cydaza.rider.injector.application.ConfigurationModule
import com.cydaza.rider.injector.application.HostResourceModule
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorStateModule
import com.cydaza.rider.presentation.devpreview.injector.DevPreviewStorageModule
import com.cydaza.rider.presentation.supportchat.injector.ChatServiceModule
import com.cydaza.rider.remotesettings.RemoteSettingsModule
import dagger.Component
import javax.inject.Singleton
import receiverbuilders.ReceiverComponentBuilderModule
import servicebuilders.ServiceComponentBuilderModule
import app.speech.di.TextToSpeechModule
import app.di.capture.StorageModule
import app.di4.CoreModule
import app.di4.VoiceModule
import valtatix.di.ValtaTixStreamModule as ValtaTixModule

/**
 * Module order has no effect here. If two of these modules bind the same key, Dagger rejects the
 * graph at compile time. ValtaTixModule is ValtaTixStreamModule under an import alias.
 */
@Component(
    modules = [
        ApplicationModule2::class,
        HostResourceModule::class,
        ActivityComponentBuilderModule::class,
        ReceiverComponentBuilderModule::class,
        ServiceComponentBuilderModule::class,
        AppUserModule::class,
        MiscModule::class,
        AuthorizationModule::class,
        ApiInterceptorModule::class,
        AuthenticatorStateModule::class,
        NotificationsModule::class,
        DevicePositionModule::class,
        AnalyticsModule::class,
        ClockModule::class,
        DeviceModule::class,
        AppConfigurationModule::class,
        PromoCodeModule::class,
        SchedulerModule::class,
        SchedulerModule2::class,
        StoreConfigModule::class,
        RemoteSettingsModule::class,
        ExperimentsModule::class,
        AdminFlagModule::class,
        CoreModule::class,
        VoiceModule::class,
        ConfigurationModule::class,
        DevPreviewStorageModule::class,
        ApplicationBootstrapModule::class,
        StorageModule::class,
        TextToSpeechModule::class,
        AuthenticationModule::class,
        ChatServiceModule::class,
        DownloadManagerModule::class,
        ContextServiceModule::class,
        AppDistributionModule::class,
        AppUserSessionModule::class,
        AdsModule::class,
        ValtaTixModule::class,
        AppBuildEnvironmentModule::class,
        AdsModule2::class,
        BugBrotherModule::class,
    ]
)
@Singleton
interface AppComponent : AppDependencies {
    // Fills the @Inject members of the given RiderApplication; those members stay unset until this
    // call has run.
    fun inject(application: RiderApplication)
}
