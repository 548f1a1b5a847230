package activityinjection

import androidx.appcompat.app.AppCompatActivity

/**
 * A per-activity graph: it injects the activity it was built for.
 */
interface ActivityComponent {
    fun inject(activity: AppCompatActivity)
}
