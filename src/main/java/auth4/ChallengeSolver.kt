/*
 * Declares two ways to compute a PowResult against an integer target: from a plain challenge, or
 * from user hash, password and nonce.
 */
package auth4

import auth2.PowResult

interface ChallengeSolver {

    fun solveChallenge(
        challenge: String,
        target: Int,
    ): PowResult

    fun solveLoginChallenge(
        hashUser: String,
        userPassword: String,
        nonce: String,
        target: Int,
    ): PowResult
}
