package app.component

import androidx.fragment.app.Fragment

interface FragmentInjector<T : Any> {

    fun getComponent(): T

    // Calls the component's inject overload for the fragment's concrete class
    fun <F : Fragment> injectFragment(fragment: F) {
        // Throws NoSuchMethodException unless inject takes exactly this fragment class.
        getComponent().javaClass.getDeclaredMethod("inject", fragment.javaClass).invoke(getComponent(), fragment)
    }
}
