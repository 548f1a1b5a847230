/*
 * Decides whether an item with a given id may be shown again.
 */
package locationpopup

import io.reactivex.Observable

interface CoolDownChecker {
    fun shouldShow(id: String, coolDownPeriod: Long): Observable<Boolean>
}
