/*
 * Three-level result of comparing two points: equal, close, or far.
 */
package com.cydaza.rider.domain.deviceposition.model

enum class PointComparison {

    EQUAL,
    CLOSE,
    FAR
}
