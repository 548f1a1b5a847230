/*
 * Provides a stream of strings through a single flow method.
 */
package app.tracking

import io.reactivex.Observable as r_2

interface StringFlowProvider {

    fun flow(): r_2<String>
}
