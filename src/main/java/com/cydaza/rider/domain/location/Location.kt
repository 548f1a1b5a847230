package com.cydaza.rider.domain.location

/** The rider's place under the name the groceries screens import it by. */
typealias Location = app.domain.geo.Location
