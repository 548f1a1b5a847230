package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Every Koin lookup made through this interface goes to the application started by IncodeKoin. It
 * fails with IllegalArgumentException while app is null, such as before start has run.
 */
interface IncodeKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IncodeKoin.getApp()?.koin
        ?: throw IllegalArgumentException("Koin not initialized.")
}
