/*
 * Contract yielding the code provider to use as a single asynchronous value.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Single as a0_2

interface ProviderResolverUseCase {
    fun execute(): a0_2<CodeProvider>
}
