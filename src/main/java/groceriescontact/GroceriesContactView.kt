package groceriescontact

import com.cydaza.rider.domain.user.PhoneNumber

/** The groceries contact screen as its presenter drives it: the rider's contact fields, their errors and the loader. */
interface GroceriesContactView {
    fun showLoading()
    fun showName(name: String)
    fun showSurname(surname: String)
    fun showEmail(email: String)
    fun showPhoneNumber(phoneNumber: PhoneNumber)
    fun clearNameError()
    fun clearSurnameError()
    fun clearEmailError()
    fun clearPhoneNumberError()
}
