package com.telrofen.welcome_sdk.ui

/**
 * How a screen of the flow behaves: [onBackPressed], when set, replaces the exit prompt that back
 * shows.
 */
data class Config(
    val onBackPressed: (() -> Unit)? = null
)
