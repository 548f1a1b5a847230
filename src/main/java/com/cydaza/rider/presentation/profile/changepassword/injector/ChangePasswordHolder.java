package com.cydaza.rider.presentation.profile.changepassword.injector;

// Marker type taken by the generated builder's constructor.
public final class ChangePasswordHolder {
}
