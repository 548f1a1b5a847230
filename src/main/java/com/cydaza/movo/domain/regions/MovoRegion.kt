package com.cydaza.movo.domain.regions

/**
 * The Movo screens' name for an asset-sharing region (id, center and areas); the regions screens
 * show are ASRegion.
 */
typealias MovoRegion = ASRegion

/**
 * The Movo screens' name for a polygon vertex.
 */
typealias MovoPoint = ASPoint
