/*
 * Answers the build check by returning whether the build resource reports a debug build.
 */
package app.chatroom

import flavor.AppBuildResource

class AppBuildCheckerImpl(private val appBuild: AppBuildResource) : AppBuildChecker {
    override fun execute(): Boolean = appBuild.isDebug()
}
