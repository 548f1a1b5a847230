/*
 * Starting state of EvdaVelViewModel, held until an Initialize action arrives.
 */
package app.evdavel.home

data object EvdaVelHomeLoading : HomeState()
