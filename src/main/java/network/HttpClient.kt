package network

/** HttpClient under the name the screens importing it from here use. */
typealias HttpClient = http.HttpClient
