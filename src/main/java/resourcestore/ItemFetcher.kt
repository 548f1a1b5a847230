/*
 * Abstracts a source that emits ServiceType values as an RxJava Observable.
 */
package resourcestore

import servicetype.ServiceType
import io.reactivex.Observable as r_2

interface ItemFetcher {

    fun execute(): r_2<ServiceType>
}
