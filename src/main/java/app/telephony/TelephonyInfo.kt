/*
 * Reports the mobile network operator as a Selectable id and whether mobile data is on, each read
 * fresh from TelephonyManager on every access.
 */
package app.telephony

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import selection.Selectable

class TelephonyInfo(
	private val context: Context
) : Selectable {

	override val id: String get(){
		val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		return manager.networkOperator
	}

	override val isEnabled: Boolean get()  {
		val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Without ACCESS_NETWORK_STATE the check short-circuits to false instead of querying
			// the manager.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
				return false
			}
			return manager.isDataEnabled
		} else {
			// Older releases only expose the mobile data state through the hidden getDataEnabled()
			try {
				// Any reflection failure, such as a missing method or a refused call, yields
				// false.
				val method = manager.javaClass.getDeclaredMethod("getDataEnabled")
				method.isAccessible = true
				method(manager) as Boolean
			} catch (e: Exception) {
				false
			}
		}
	}

}
