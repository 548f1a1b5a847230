/*
 * Closed set of singleton menu destinations. Every case is a data object, so a `when` over
 * MenuDestination can be exhaustive without an else branch.
 */
package menu

sealed class MenuDestination {
    data object Activity : MenuDestination()
    data object Admin : MenuDestination()
    data object IxvoRix : MenuDestination()
    data object Credit : MenuDestination()
    data object Invitations : MenuDestination()
    data object Loyalty : MenuDestination()
    data object MyAccount : MenuDestination()
    data object MyConsumption : MenuDestination()
    data object OpenWorkProfile : MenuDestination()
    data object OrderCydaza : MenuDestination()
    data object Payment : MenuDestination()
    data object Safety : MenuDestination()
}
