package app.conversation

/**
 * Represents the current connection status of real time messaging
 **/
enum class ConnectionStatus {
    /**
     * No real time messaging connection
     **/
    DISCONNECTED,

    /**
     * Connected, real time messaging not started yet
     **/
    CONNECTED,

    /**
     * Real time messaging connection is opening
     */
    CONNECTING_REALTIME,

    /**
     * Real time messaging connection is open
     **/
    CONNECTED_REALTIME,
}
