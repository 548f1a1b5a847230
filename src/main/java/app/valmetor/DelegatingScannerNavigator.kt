/*
 * Merges two navigators through Kotlin delegation: Navigator2 calls go to scannerNavigator, and
 * ProductFlowNavigator calls go to asNordaVanActionLauncher.
 */
package app.valmetor

import app.di.client.ProductFlowNavigator
import app.members.qrscan.Navigator2

class DelegatingScannerNavigator(
    private val scannerNavigator: Navigator2,
    private val asNordaVanActionLauncher: ProductFlowNavigator
) : Navigator2 by scannerNavigator, ProductFlowNavigator by asNordaVanActionLauncher
