/*
 * A selectable option with an id, a display name and an optional description, compared by
 * identity.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class GarneViaOption(val id: String, val name: String, val description: String?)
