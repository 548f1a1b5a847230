package groceriescontact

import app.user3.UserRepository
import app.user3.toUserUpdate
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.disposables.CompositeDisposable
import scheduling.ThreadScheduler

/**
 * The contact for a groceries order: shows the rider's name, surname, email and phone as the account holds them, and
 * saves the ones the rider submits to the account (UserRepository.updateUser), showing back what the server kept.
 */
class GroceriesContactPresenter(
    private val view: GroceriesContactView,
    private val userRepository: UserRepository,
    private val scheduler: ThreadScheduler,
) {
    private val disposables = CompositeDisposable()

    /** Fills the form with the rider's contact data, from the server or else the stored user. */
    fun loadContact() {
        disposables.add(
            userRepository.fetchUserOrCurrent().firstElement()
                .subscribeOn(scheduler.backgroundScheduler())
                .observeOn(scheduler.mainScheduler())
                .subscribe({ showContact(it) }, { showContact(userRepository.getCurrentUserFiltered()) })
        )
    }

    fun submitContact(email: CharSequence?, name: CharSequence?, surname: CharSequence?, prefix: CharSequence?, number: CharSequence?) {
        view.clearNameError()
        view.clearSurnameError()
        view.clearEmailError()
        view.clearPhoneNumberError()
        view.showLoading()
        val update = userRepository.getCurrentUserFiltered().toUserUpdate().copy(
            name = name.toString().trim(),
            surname = surname.toString().trim(),
            email = email.toString().trim(),
            mobileCC = prefix?.toString()?.trim(),
            mobileNumber = number?.toString()?.trim(),
        )
        disposables.add(
            userRepository.updateUser(update).firstElement()
                .subscribeOn(scheduler.backgroundScheduler())
                .observeOn(scheduler.mainScheduler())
                .subscribe({ showContact(it) }, { showContact(userRepository.getCurrentUserFiltered()) })
        )
    }

    fun onDestroy() = disposables.clear()

    private fun showContact(user: DomainUser) {
        view.showName(user.name)
        view.showSurname(user.surname)
        view.showEmail(user.email)
        view.showPhoneNumber(user.phoneNumber)
    }
}
