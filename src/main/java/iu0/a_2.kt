/*
 * A ViewModelProvider.Factory whose create wraps params and the CreationExtras in a ju0.a_2
 * holder. It passes kClass, the qualifier and a lambda returning that holder to scope.e, then
 * casts the result to T unchecked; modelClass serves only as that cast target.
 */
package iu0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class a_2(
  private val kClass: KClass<out ViewModel>,
  private val scope: yu0.a_2,
  private val qualifier: wu0.a_2?,
  private val params: (() -> vu0.a_2)?
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    val parametersHolder = ju0.a_2(params, extras)
    return scope.e(kClass, qualifier) { parametersHolder } as T
  }
}
