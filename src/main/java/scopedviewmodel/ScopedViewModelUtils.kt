/*
 * Fetches a ViewModel from a ViewModelStore through a ViewModelProvider whose factory is built
 * from the class, scope, qualifier and parameters, under the key from buildScopeKey.
 */
package scopedviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun buildScopeKey(qualifier: wu0.a_2?, scope: yu0.a_2, key: String?): String? =
    if (qualifier == null && key == null && scope.j()) null
    else (qualifier?.value ?: "") + (key ?: "") + if (scope.j()) "" else scope.f()

fun <T : ViewModel> getOrCreateViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: wu0.a_2?,
    scope: yu0.a_2,
    parameters: (() -> vu0.a_2)?
): T {
    val javaClass = vmClass.java
    val factory = iu0.a_2(vmClass, scope, qualifier, parameters)
    val provider = ViewModelProvider(
        viewModelStore,
        factory,
        extras
    )

    val scopeKey = buildScopeKey(qualifier, scope, key)

    return if (scopeKey != null) provider[scopeKey, javaClass]
    else provider[javaClass]
}
