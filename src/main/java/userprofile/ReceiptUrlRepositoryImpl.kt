/*
 * Resolves receipt URLs by passing the identifier unchanged to WorkProfileResource.getReceiptUrl.
 */
package userprofile

import io.reactivex.Observable

class ReceiptUrlRepositoryImpl(
    private val resource: WorkProfileResource
) : ReceiptUrlRepository {

    override fun getReceiptUrl(id: String): Observable<String> {
        return resource.getReceiptUrl(id)
    }
}
