/*
 * Base renderer that adds a position field, -1 by default, and makes the library's clone callable
 * from outside.
 */
package com.cydaza.rider.presentation.base

import com.pedrogomez.renderers.Renderer

abstract class BaseRenderer<T : Any> : Renderer<T>() {

    var position: Int = -1

    public override fun clone(): Any {
        return super.clone()
    }

    companion object
}
