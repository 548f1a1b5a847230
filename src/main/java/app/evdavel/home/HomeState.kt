/*
 * Common parent of the loading and call states, used as the state type of EvdaVelViewModel.
 */
package app.evdavel.home

import mvvm.ViewState

sealed class HomeState() : ViewState
