/*
 * Selfie tutorial presenter; setupUI uses one flag to pick which of two layouts the injected view
 * shows.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import javax.inject.Inject

class TutorialSelfiePresenter @Inject constructor(view: TutorialSelfieContract.View) :
    BaseModulePresenter(
        view
    ), TutorialSelfieContract.Presenter {

    private val selfieView = view

    override fun setupUI(ageAssuranceUXEnabled: Boolean) {
        // True shows only the age assurance UI; false shows only the tutorial UI.
        if (ageAssuranceUXEnabled){
            selfieView.showAgeAssuranceUI()
        }else{
            selfieView.showTutorialUI()
        }
    }

    override fun onDestroy() {
        // nothing here
    }
}
