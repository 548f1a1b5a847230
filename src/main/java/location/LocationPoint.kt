package location

/**
 * A location as the API sends it under "loc" and "origin": [lat, lng]; app.geo's toPoint() reads it.
 */
typealias LocationPoint = List<Double>
