/*
 * Defines a session as an id with a timestamp, plus a default implementation and a shared value
 * that stands for no session.
 */
package app.session

interface Session2 {
    val id: String
    val timestamp: Long

    data class DefaultSession(override val id: String,
                              override val timestamp: Long) : Session2 {

        // Sessions are identified by their id alone; the timestamp is ignored
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes keeps other Session2 types from equalling a DefaultSession.
            if (javaClass != other?.javaClass) return false
            other as DefaultSession
            return id == other.id
        }

        override fun hashCode() = id.hashCode()
    }


    companion object {
        /**
         * Has an empty id and a timestamp of -1, and because equality uses only the id, any
         * DefaultSession with an empty id equals this value.
         */
        val NO_SESSION: DefaultSession = DefaultSession("", -1)
    }

}
