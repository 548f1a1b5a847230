/*
 * Every implementer gets the same constant key unless it overrides it.
 */
package com.cydaza.rider.database.repository

import app.cache.Keyed

interface UniqueIdentifiable : Keyed<String> {

    override val key: String get() = "UNIQUE"

    companion object
}
