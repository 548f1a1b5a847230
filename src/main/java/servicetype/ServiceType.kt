/*
 * Closed set of service types, each one a singleton identified by its name string.
 */
package servicetype

sealed class ServiceType(val name: String) {

    /**
     * Equality and hashing use only name, so two ServiceType values with the same name compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is ServiceType) name == other.name else super.equals(other)

    override fun hashCode(): Int = name.hashCode()

    companion object {}

    object Standard : ServiceType("standard")

    object Delivery : ServiceType("delivery")

    object Loyalty : ServiceType("loyalty")

    object MultiService : ServiceType("multi_service")

    object Help : ServiceType("help")

    object NoService : ServiceType("none")
}
