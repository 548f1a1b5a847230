package com.telrofen.welcome_sdk

/**
 * Class used to advance to the next module in flow
 *
 * @property incodeWelcome IncodeWelcome
 */
internal class AdvanceToNextModuleAction(private val incodeWelcome: IncodeWelcome) : () -> Unit {

    override fun invoke() {
        incodeWelcome.advanceToNextModuleInWorkflow()
    }
}
