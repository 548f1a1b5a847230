package com.cydaza.rider.extensions

import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/** Puts the drawable before this snackbar's text. */
fun Snackbar.setIcon(@DrawableRes icon: Int) = SnackbarUtils.setIcon(this, icon)

/** Shows this snackbar as the older screens do (SnackbarUtils). */
fun Snackbar.showStyled() = SnackbarUtils.show(this)
