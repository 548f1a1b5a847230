/*
 * Forwards a receipt id to CompanyResource and returns the URL string it emits.
 */
package app.company2

import io.reactivex.Observable as r_2

class GetReceiptUrlAction(
    private val resource: CompanyResource
) : GetReceiptUrlContract {

    override fun getReceiptUrl(id: String): r_2<String>{
        return resource.getReceiptUrl(id)
    }
}
