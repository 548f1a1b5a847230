package com.alvotia.internal

/**
 * An action that sets a list of account names to an [ConfigPayloadHolder].
 */
internal class NamesAssigner(names: ArrayList<String>) : (ConfigPayloadHolder) -> Unit {
    /**
     * Not copied: later changes to the passed ArrayList show through to the builder.
     */
    private val names: List<String> = names

    override fun invoke(builder: ConfigPayloadHolder) {
        // Set the accounts property of the builder to the list of names.
        builder.accounts = names
    }
}
