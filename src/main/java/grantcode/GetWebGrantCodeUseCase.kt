package grantcode

/** The grant-code use case under the name the web modules use. */
typealias GetWebGrantCodeUseCase = authorization4.GrantCodeSource
