/*
 * Builds the object graph for the bug-report screen. Implementers supply only the config factory
 * and the permission flow controller, and the default methods build everything else from those
 * two. createReportBugViewModel wraps, in a BugReportPresenter, the ReportSender from
 * provideBugBrotherComponent. That sender is an ApiReportSender made from a dispatcher provider,
 * device-based additional info, a cached config provider and a Firebase screenshot uploader. The
 * default methods keep no state and create new objects on every call.
 */
package di.bugbrother

import android.content.Context
import com.cydaza.bugbrother.reportbug.presentation.ReportBugActivity
import app.bugreport.AdditionalInfoProvider
import app.bugreport.ApiReportSender
import app.bugreport.BugBrotherConfigFactory
import app.bugreport.CachedConfigProvider
import app.bugreport.ConfigProvider
import app.bugreport.DeviceAdditionalInfoProvider
import app.bugreport.DeviceInfo
import app.bugreport.ReportSender
import app.bugreport2.BugReportPresenter
import app.coroutines3.DefaultDispatcherProvider
import app.help.EvveRixViewModel
import app.permission.PermissionFlowController
import app.screenshot3.FirebaseScreenshotUploader
import app.screenshot3.ScreenshotUploader
import coroutines2.ReportScope
import device.info.AndroidDeviceInfo

interface BugBrotherInjector {

    fun reportFactory(): BugBrotherConfigFactory
    fun apiClient(): PermissionFlowController

    fun provideReportRepository(reportFactory: BugBrotherConfigFactory): ConfigProvider =
        CachedConfigProvider(reportFactory)

    fun provideReportSender(context: Context): AdditionalInfoProvider =
        DeviceAdditionalInfoProvider(provideDeviceInfo(context))

    fun provideLogger(): ScreenshotUploader =
        FirebaseScreenshotUploader()

    /**
     * Wraps the implementer's PermissionFlowController in an EvveRixViewModel.
     */
    fun provideTransport(): EvveRixViewModel =
        EvveRixViewModel(apiClient())

    /**
     * The activity is used twice: as the Context for the sender graph and as the presenter's third
     * argument.
     */
    fun createReportBugViewModel(activity: ReportBugActivity, scope: ReportScope): BugReportPresenter =
        BugReportPresenter(
            provideBugBrotherComponent(activity),
            scope,
            activity
        )

    fun provideBugBrotherComponent(context: Context): ReportSender =
        ApiReportSender(
            DefaultDispatcherProvider(),
            provideReportSender(context),
            provideReportRepository(reportFactory()),
            provideLogger()
        )

    fun provideDeviceInfo(context: Context): DeviceInfo =
        AndroidDeviceInfo(context)
}
