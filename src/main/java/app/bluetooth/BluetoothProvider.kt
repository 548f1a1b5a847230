package app.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker
import app.info.InfoSource

/**
 * Base Bluetooth provider with adapter loading logic.
 */
abstract class BluetoothProvider(private val application: Application) : InfoSource() {

	/**
	 * Stored default adapter instance. May be null if Bluetooth is not supported.
	 */
	private val adapter: BluetoothAdapter? = loadAdapter()

	/**
	 * Loads the [BluetoothAdapter] from the system's [BluetoothManager].
	 * Runs once on initialization.
	 */
	private fun loadAdapter(): BluetoothAdapter? {
		// Null when the service is absent, is not a BluetoothManager, or has no adapter. It runs
		// from a property initializer, so it relies on application being set first.
		return (application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
	}

	/**
	 * Provides access to the default [BluetoothAdapter], or null if unavailable.
	 */
	fun getAdapter(): BluetoothAdapter? = adapter

	/**
	 * Checks Bluetooth connect permission.
	 */
	fun hasConnectPermission(): Boolean {
		return when {
			// BLUETOOTH_CONNECT exists only from API 31 (S); older releases use the BLUETOOTH
			// permission instead.
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
				PermissionChecker.checkSelfPermission(application, Manifest.permission.BLUETOOTH_CONNECT) ==
					PermissionChecker.PERMISSION_GRANTED
			}
			else -> PermissionChecker.checkSelfPermission(application, Manifest.permission.BLUETOOTH) ==
					PermissionChecker.PERMISSION_GRANTED
		}
	}

	/**
	 * Checks for permission to read local Bluetooth MAC address.
	 */
	fun hasMacAddressPermission(): Boolean {
		// Checked by name string because it has no public Manifest.permission constant.
		return PermissionChecker.checkSelfPermission(application, "android.permission.LOCAL_MAC_ADDRESS") ==
				PermissionChecker.PERMISSION_GRANTED
	}
}
