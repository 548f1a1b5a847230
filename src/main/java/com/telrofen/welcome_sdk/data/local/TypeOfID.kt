package com.telrofen.welcome_sdk.data.local

/** Which document, or which side of it, a scan is of. */
enum class TypeOfID {
    ID_CARD,
    PASSPORT,
    FRONT,
    BACK,
    DOCUMENT
}
