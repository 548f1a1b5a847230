/*
 * A closed set of three place shortcuts (home, work and other), each pairing a drawable resource
 * id with its wrapped string label.
 */
package myplaces2

import app.imageloader.TextWrapper

import com.cydaza.rider.R

sealed class MyPlaceShortcut(val icon: Int, val name: TextWrapper) {
    object HomePlace : MyPlaceShortcut(R.drawable.ic_homeon, TextWrapper(R.string.my_places_home))
    object WorkPlace : MyPlaceShortcut(R.drawable.ic_workon, TextWrapper(R.string.my_places_work))
    object OtherPlace : MyPlaceShortcut(R.drawable.ic_favouriteon, TextWrapper(R.string.my_places_other_places))
}
