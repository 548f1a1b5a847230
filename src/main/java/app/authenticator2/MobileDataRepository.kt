/*
 * Supplies the mobile data section of the app configuration, requested for the client named in the
 * build info. Both methods pass the same arguments and differ only in which configuration call
 * they make.
 */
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
     * Client context comes from the build's client name; forceRefresh is false, so a stored
     * configuration may answer.
     */
    override fun observeMobileData(): Observable<MobileData> =
        getConfiguration.getConfiguration(
            forceRefresh = false,
            clientContext = ClientContext.fromId(appBuildResource.buildInfo().clientName),
        )
        .map { it.mobileData }

    /**
     * Same arguments as observeMobileData, but goes through observeConfiguration, still keeping
     * only mobileData from each configuration.
     */
    @Deprecated("")
    override fun execute(): Observable<MobileData> = getConfiguration.observeConfiguration(
        forceRefresh = false,
        clientContext = ClientContext.fromId(appBuildResource.buildInfo().clientName)
    ).map { it.mobileData }
}
