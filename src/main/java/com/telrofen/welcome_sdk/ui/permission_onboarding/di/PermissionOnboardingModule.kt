/*
 * Builds a Koin module that makes PermissionViewModel injectable as an Android view model.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun permissionOnboardingModule() = module {
    viewModel {
        // Each get() resolves one constructor argument by type from the Koin graph.
        PermissionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
