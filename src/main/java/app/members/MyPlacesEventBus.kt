/*
 * Adds no members to PlaceActionListener; its class serves as a view-state lookup key.
 */
package app.members

import app.savedplace.PlaceActionListener

interface MyPlacesEventBus : PlaceActionListener
