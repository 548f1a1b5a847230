package com.alvotia.internal

/**
 * An action that sets a list of account names to an [AccountInfoBuilder].
 */
internal class NamesAssigner(names: ArrayList<String>) : (AccountInfoBuilder) -> Unit {
    /**
     * Not copied: later changes to the passed ArrayList show through to the builder.
     */
    private val names: List<String> = names

    override fun invoke(builder: AccountInfoBuilder) {
        // Set the accounts property of the builder to the list of names.
        builder.accounts = names
    }
}
