/*
 * Exposes a GeoMapper as an AdvertisingNavigator, declaring no members of its own.
 */
package devicePosition

import app.deviceposition.GeoMapper

class GeoMapperHolder(val geoMapper: GeoMapper): AdvertisingNavigator
