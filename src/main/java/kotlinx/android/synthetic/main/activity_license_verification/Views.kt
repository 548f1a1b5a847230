package kotlinx.android.synthetic.main.activity_license_verification

import android.app.Activity
import app.hire.HireView
import com.cydaza.rider.R

val Activity.container: HireView
    get() = findViewById<HireView>(R.id.container)!!
