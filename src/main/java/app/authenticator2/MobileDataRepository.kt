package app.authenticator2

import app.configuration2.ClientContext
import app.configuration2.ConfigurationProvider
import com.cydaza.rider.domain.mobiledata.MobileData
import flavor.AppBuildResource
import io.reactivex.Observable

class MobileDataRepository(
    private val getConfiguration: ConfigurationProvider,
    private val appBuildResource: AppBuildResource,
) : MobileDataSource {

    /**
     * Client context comes from the build's client name; onlyNetwork is false, so the network is
     * not the only allowed source.
     */
    override fun observeMobileData(): Observable<MobileData> =
        getConfiguration.getConfiguration(
            onlyNetwork = false,
            clientContext = ClientContext.fromId(appBuildResource.buildInfo().clientName),
        )
        .map { it.mobileData }

    /**
     * Observes configuration without waiting for a fetch, using the same client context.
     */
    @Deprecated("")
    override fun execute(): Observable<MobileData> = getConfiguration.observeConfiguration(
        waitingForFetch = false,
        clientContext = ClientContext.fromId(appBuildResource.buildInfo().clientName)
    ).map { it.mobileData }
}
