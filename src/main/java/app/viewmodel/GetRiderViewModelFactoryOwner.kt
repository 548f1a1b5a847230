package app.viewmodel

import androidx.fragment.app.Fragment

/**
 * The host activity of this fragment as a [RiderViewModelFactoryOwner]. Throws if detached or the
 * activity doesn't implement it.
 */
@JvmName("getRiderViewModelFactoryOwnerOf")
fun Fragment.getRiderViewModelFactoryOwner(): RiderViewModelFactoryOwner = riderViewmodelFactoryOwner()

fun getRiderViewModelFactoryOwner(fragment: Fragment): RiderViewModelFactoryOwner =
    fragment.riderViewmodelFactoryOwner()
