package map

/** A screen shown over the journey map, as the asset sharing journey screens name the contract. */
typealias MapView = ui.map.MapView2
