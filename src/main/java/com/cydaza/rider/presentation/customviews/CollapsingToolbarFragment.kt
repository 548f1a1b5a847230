package com.cydaza.rider.presentation.customviews

/**
 * A screen that draws its header in the activity's [CollapsingLayout] instead of a toolbar of its
 * own.
 */
interface CollapsingToolbarFragment {
    val collapsingLayout: CollapsingLayout
}
