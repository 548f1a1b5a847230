/*
 * Listens to the default accelerometer from startMotionDataTracking until stopMotionDataTracking
 * and compares each reading's vector length with the one before. A jump above the threshold sets a
 * flag that stays set until the next start, and getMotionStatus wraps that flag in a Status.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.telrofen.welcome_sdk.results.Status
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Tracks the accelerometer while a capture runs and tells whether the device was moved.
 */
class MovementDetector(context: Context) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastMagnitude = Float.NaN
    @Volatile
    private var moved = false

    fun startMotionDataTracking() {
        moved = false
        lastMagnitude = Float.NaN
        // Without a sensor service or an accelerometer nothing registers, so the flag stays false.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stopMotionDataTracking() {
        sensorManager?.unregisterListener(this)
    }

    fun getMotionStatus(): Status = Status(moved)

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val magnitude = sqrt(x * x + y * y + z * z)
        // NaN means there is no earlier reading, so the first event after a start only sets a
        // baseline; 9.8 then 11.5 differs by 1.7, which is above 1.5 and counts as movement.
        if (!lastMagnitude.isNaN() && abs(magnitude - lastMagnitude) > MOVEMENT_THRESHOLD) {
            moved = true
        }
        lastMagnitude = magnitude
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private companion object {
        /** Change of acceleration, in m/s², that counts as moving the device. */
        const val MOVEMENT_THRESHOLD = 1.5f
    }
}
