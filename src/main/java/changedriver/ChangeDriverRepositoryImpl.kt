/*
 * Implements ChangeDriverApi by passing the journey id straight to ChangeDriverApiDefinition and
 * returning its Completable unchanged.
 */
package changedriver

import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition
import mivarix.ChangeDriverApi
import io.reactivex.Completable as b_2

class ChangeDriverRepositoryImpl(private val changeDriverApiDefinition: ChangeDriverApiDefinition) : ChangeDriverApi {
    override fun changeDriver(journeyId: String): b_2 = changeDriverApiDefinition.changeDriver(journeyId)
}
