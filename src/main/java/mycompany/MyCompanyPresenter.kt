/*
 * Presenter whose only action, onMembersRequested, delegates straight to the navigator's
 * navigateToCompanyMembers.
 */
package mycompany

import app.presentation.base.BasePresenter2

class MyCompanyPresenter(private val navigator: MyCompanyNavigator) :
    BasePresenter2<MyCompanyView>() {

    fun onMembersRequested() {
        navigator.navigateToCompanyMembers()
    }
}
