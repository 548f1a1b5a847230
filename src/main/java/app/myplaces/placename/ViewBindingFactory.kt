/*
 * Function object that binds an existing fragment view to NameFormBinding for the fragment's
 * binding property.
 */
package app.myplaces.placename

import android.view.View
import app.binding.NameFormBinding

internal object ViewBindingFactory : (@JvmSuppressWildcards View) -> NameFormBinding {
    override fun invoke(view: View): NameFormBinding {
        return NameFormBinding.bind(view)
    }
}
