/*
 * Pairs a string value with a string key, exposed through Keyed.
 */
package com.cydaza.rider.domain.remotesettings

import app.cache.Keyed

data class LocalRemoteSetting(override val key: String, val value: String) : Keyed<String>
