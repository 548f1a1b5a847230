/*
 * Dagger module that binds QrHandler to a CompositeQrHandler wrapping a download-link scanner and
 * an asset matcher, listed in that order.
 */
package app.valmetor

import app.qrScan.CompositeQrHandler
import app.qrScan.QrHandler
import app.scan.handler.MovoDownloadLinkScanner
import dagger.Module
import dagger.Provides
import scanurl.ScanAssetMatcher

@Module
class CompositeActionModule {

    @Provides
    fun provideActionHandler(): QrHandler {
        val handlers = listOf(
            MovoDownloadLinkScanner(),
            ScanAssetMatcher()
        )
        return CompositeQrHandler(handlers)
    }
}
