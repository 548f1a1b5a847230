package placeconfig

/** Whether the place flow creates a new saved place or edits an existing one. */
enum class MyPlaceDetailMode {
    Add,
    Edit
}
