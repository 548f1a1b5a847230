/*
 * Declares a contract for persisting a chosen HomeService, with completion reported as b_2.
 */
package app.homeservices

import com.cydaza.rider.domain.homeservices.HomeService
import io.reactivex.Completable as b_2

interface HomeServiceSaver {
    fun saveHomeService(homeService: HomeService): b_2
}
