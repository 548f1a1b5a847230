/*
 * Supplies the app version as a stream taken from the device resource.
 */
package app.bundle

import device2.DeviceResource
import io.reactivex.Observable as r_2

class DeviceInfoProvider(private val deviceResource: DeviceResource) : StringSource {

    override fun execute(): r_2<String> = deviceResource.getAppVersionStream()
}
