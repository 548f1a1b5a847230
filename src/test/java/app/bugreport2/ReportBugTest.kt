package app.bugreport2

import app.bugreport.BugBrotherConfig
import app.bugreport.BugBrotherConfigFactory
import app.bugreport.DeviceInfo
import android.content.Context
import di.bugbrother.BugBrotherInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 59 (report a bug): a report whose screenshot upload fails (the storage stand-in refuses every upload) offers
 * the retry dialog instead of closing as sent.
 */
@RunWith(RobolectricTestRunner::class)
class ReportBugTest {

    @Test
    fun failedUploadOffersRetryInsteadOfSuccess() {
        val context = RuntimeEnvironment.getApplication()
        val injector = object : BugBrotherInjector {
            // As RiderApplication's: the signed-in rider's id and e-mail.
            override fun reportFactory() = object : BugBrotherConfigFactory {
                override fun create() = BugBrotherConfig("u-1", "ana@example.com", "unauthorized")
            }
            override fun apiClient() = error("not on this path")
            // The device's own, but for the OS code name: Robolectric adds a non-int field to Build.VERSION_CODES,
            // which the device's reflection over that class (AndroidDeviceInfo.getVersionCodeName) can't read.
            override fun provideDeviceInfo(context: Context): DeviceInfo = super.provideDeviceInfo(context).let { device ->
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceInfo::class.java)) { _, m, args ->
                    if (m.name == "getVersionCodeName") "VANILLA_ICE_CREAM" else m.invoke(device, *(args ?: emptyArray()))
                } as DeviceInfo
            }
        }
        val screenshot = File.createTempFile("screenshot", ".png").apply { deleteOnExit(); writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        val calls = LinkedBlockingQueue<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BugReportView::class.java)) { _, m, args ->
            calls += m.name + (args?.toList() ?: emptyList<Any?>()); null } as BugReportView
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val presenter = BugReportPresenter(injector.provideBugBrotherComponent(context), scope, view)

        presenter.uploadBug(screenshot.path, "The map froze")

        // The storage task reports back on the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (calls.size < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("setUploadInProgress[true]", "showError[${screenshot.path}, The map froze]"), calls.toList())
        scope.cancel()
    }
}
