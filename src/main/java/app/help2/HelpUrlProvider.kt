/*
 * Declares how an asset state is mapped to the help URL to open.
 */
package app.help2

interface HelpUrlProvider {

    fun getHelpUrl(asState: AssetStateHelpInfo): HelpInAppUrl
}
