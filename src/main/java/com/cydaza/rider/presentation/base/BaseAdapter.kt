/*
 * Gives this package's screens the shared list adapter under its local name.
 */
package com.cydaza.rider.presentation.base

typealias BaseAdapter<T> = app.ui.base.RendererListAdapter<T>
