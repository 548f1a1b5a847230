package app.company2

import app.company3.InvoicesData
import wl0.r_2

/**
 * Fetches one page of InvoicesData by page number.
 */
interface GetUsersPageContract {
    fun getUsersPage(page: Int): r_2<InvoicesData>
}
