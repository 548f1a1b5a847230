package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A [Renderer] written in steps: [f] inflates the view, [j] sets it up, [e] hooks its listeners
 * and [h] draws the item; [b] is the item and [c] the view's context.
 */
abstract class e_2<T> : Renderer<T>() {

    abstract fun f(inflater: LayoutInflater, parent: ViewGroup): View

    open fun j(rootView: View) {}

    open fun e(rootView: View) {}

    abstract fun h()

    fun b(): T = getData()

    fun c(): Context = getContext2()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View = f(inflater, parent)

    override fun onInflated(rootView: View) = j(rootView)

    override fun onViewReady(view: View) = e(view)

    override fun render() = h()
}
