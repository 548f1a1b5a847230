/*
 * Enumerates three search sources: origin, destination and favorite.
 */
package com.cydaza.rider.domain.suggestion

enum class SearchSource {
    ORIGIN,
    DESTINATION,
    FAVORITE
}
