/*
 * Supplies the app instance id asynchronously, wrapped in an Optional.
 */
package app.tracking

import java.util.Optional
import io.reactivex.Single as a0_2

interface AppInstanceIdSource {

    fun getAppInstanceId(): a0_2<Optional<String>>
}
