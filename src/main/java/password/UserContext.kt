/*
 * Bundles a user, their mobile data and the available loyalty programs, and links the user to a
 * program by id.
 */
package password

import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.user.DomainUser

class UserContext constructor(private val user: DomainUser, private val config: MobileData, private val loyaltyPrograms:
List<LoyaltyAccount>) {

    fun getMobileData() = config
    fun getLoyaltyCardNumber() = user.userLoyaltyProgram?.cardNumber
    fun getLoyaltyPrograms() = loyaltyPrograms

    /**
     * Returns the first program whose id equals the user's program id; a user without one matches
     * only a program whose id is null.
     */
    fun findMatchingLoyaltyProgram(): LoyaltyAccount? = loyaltyPrograms.find { it.id == user.userLoyaltyProgram?.loyaltyProgramId }

    fun getUser() = user
}
