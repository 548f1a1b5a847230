/*
 * Build check that returns whether the build resource's flag is set.
 */
package app.build

import flavor.AppBuildResource

class AppBuildChecker(
    private val appBuildResourceInterface: AppBuildResource
) : BuildCheck {

    override fun execute(): Boolean = appBuildResourceInterface.isBuildFlagSet()
}
