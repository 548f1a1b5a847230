package mirator

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface UpdateMiraTor {
    /**
     * Stores the rider's trusted contact; a contact without a name removes it. Emits the updated
     * user.
     */
    fun execute(contact: Contact): r_2<DomainUser>
}
