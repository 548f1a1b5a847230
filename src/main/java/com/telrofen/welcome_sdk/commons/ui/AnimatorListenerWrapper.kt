package com.telrofen.welcome_sdk.commons.ui

/**
 * Animator listener whose callbacks all default to doing nothing, so a subclass overrides only the
 * ones it needs: the platform's AnimatorListenerAdapter under the name the SDK uses.
 */
typealias AnimatorListenerWrapper = android.animation.AnimatorListenerAdapter
