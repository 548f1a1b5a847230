package di.koin

import org.koin.core.scope.Scope as a_2

/**
 * KoinHolder that has a scope associated
 */
interface ScopedKoinHolder : KoinHolder {
    /**
     * This a_2 comes from yu0, so it is unrelated to the mu0 type behind koin.
     */
    val scope: a_2
}
