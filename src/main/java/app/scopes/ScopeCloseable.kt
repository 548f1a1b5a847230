/*
 * Contract whose onClose is called by ScopeRegistry.closeAll for each registered entry.
 */
package app.scopes

interface ScopeCloseable {
    fun onClose()
}
