package com.cydaza.rider.domain.repository

/**
 * Something stored and looked up by its key (app.cache.Keyed).
 */
typealias Identifiable<K> = app.cache.Keyed<K>
