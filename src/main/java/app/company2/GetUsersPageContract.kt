/*
 * Contract that emits one numbered page of data as InvoicesData.
 */
package app.company2

import app.company3.InvoicesData
import io.reactivex.Observable as r_2

interface GetUsersPageContract {
    fun getUsersPage(page: Int): r_2<InvoicesData>
}
