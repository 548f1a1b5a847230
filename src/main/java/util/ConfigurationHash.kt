package util

import android.content.res.Configuration

/** A hash of every field of [configuration], so keys differ wherever resources may resolve differently. */
fun hashConfiguration(configuration: Configuration): Int = configuration.hashCode()
