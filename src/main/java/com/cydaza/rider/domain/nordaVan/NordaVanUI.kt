package com.cydaza.rider.domain.nordaVan

/** NordaVanUI under the name the screens importing it from here use. */
typealias NordaVanUI = journey.creation.NordaVanUI
