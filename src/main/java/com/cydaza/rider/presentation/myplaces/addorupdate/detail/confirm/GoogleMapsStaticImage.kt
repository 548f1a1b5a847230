/*
 * Holds fixed pieces for building Static Maps image URLs: the endpoint, a long styling query
 * fragment and the supported map types. The parts are meant to be joined into one request string;
 * no URL-building logic lives here.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

class GoogleMapsStaticImage {

    companion object {

        /**
         * Ends with '?', so the first query parameter is appended directly without a separator.
         */
        val baseUrl = "https://maps.googleapis.com/maps/api/staticmap?"
        /**
         * Starts with '&', so it must come after at least one other parameter. Each style rule is
         * URL-encoded, with '%7C' standing for '|' between rule parts.
         */
        val mapStyle = "&style=feature:administrative%7Celement:labels.text.fill%7Ccolor:0x444444&style=feature:administrative.country%7Celement:geometry.stroke%7Cvisibility:off&style=feature:landscape%7Ccolor:0xeceaf1&style=feature:poi%7Cvisibility:on&style=feature:poi.attraction%7Cvisibility:off&style=feature:poi.business%7Cvisibility:off&style=feature:poi.government%7Cvisibility:off&style=feature:poi.medical%7Cvisibility:off&style=feature:poi.park%7Celement:geometry.fill%7Ccolor:0xdceae7&style=feature:poi.park%7Celement:labels.text.fill%7Ccolor:0x145a4d&style=feature:poi.place_of_worship%7Cvisibility:off&style=feature:poi.school%7Cvisibility:off&style=feature:poi.sports_complex%7Cvisibility:off&style=feature:road%7Ccolor:0xffffff%7Csaturation:-100%7Clightness:45&style=feature:road%7Celement:labels.text.fill%7Ccolor:0x655a6f&style=feature:road.arterial%7Celement:labels.icon%7Cvisibility:off&style=feature:road.highway%7Ccolor:0xffffff%7Cvisibility:simplified&style=feature:road.highway%7Celement:labels.icon%7Cvisibility:off&style=feature:transit%7Cvisibility:off&style=feature:transit.station.rail%7Celement:labels.icon%7Cvisibility:on&style=feature:transit.station.rail%7Celement:labels.text%7Cvisibility:on&style=feature:transit.station.rail%7Celement:labels.text.fill%7Ccolor:0x655a6f&style=feature:water%7Ccolor:0x66a9c5%7Cvisibility:on&style=feature:water%7Celement:geometry.fill%7Ccolor:0xc1b2ff&style=feature:water%7Celement:labels.text.fill%7Ccolor:0x685d82"
    }

    /**
     * value holds the string form of the map type. ROAD_MAP is the only constant defined.
     */
    enum class MapType(val value: String) {
        ROAD_MAP("roadMap")
    }
}
