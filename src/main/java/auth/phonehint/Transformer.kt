/*
 * Converts one input into an RxJava Single of an output type.
 */
package auth.phonehint

import io.reactivex.Single as a0_2

interface Transformer<Input, Output> {
    fun transform(data: Input): a0_2<Output>
}
