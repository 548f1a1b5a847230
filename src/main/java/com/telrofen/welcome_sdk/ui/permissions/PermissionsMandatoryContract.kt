package com.telrofen.welcome_sdk.ui.permissions

interface PermissionsMandatoryContract {

    /** Told when the user taps "open settings" on a permissions-mandatory dialog. */
    interface View {
        fun onBtnOpenSettingsClicked() {}
    }
}
