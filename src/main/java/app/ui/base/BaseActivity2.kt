/*
 * Empty abstract base for activities that extend AppCompatActivity.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity2 : AppCompatActivity(){

}
