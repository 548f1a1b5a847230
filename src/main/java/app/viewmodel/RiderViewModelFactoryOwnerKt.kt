/*
 * Casts a fragment's host activity to the factory owner, throwing if detached or not an owner.
 */
package app.viewmodel

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun DialogFragment.riderViewmodelFactoryOwner() = activity as RiderViewModelFactoryOwner

fun Fragment.riderViewmodelFactoryOwner() = activity as RiderViewModelFactoryOwner
