package activityinjection

import androidx.appcompat.app.AppCompatActivity

/**
 * Builds an ActivityComponent for one activity. Builders name the activity setter either way
 * (activity or bindActivity); each defaults to the other, so a builder implements one of them.
 */
interface ActivityComponentBuilder {

    fun activity(activity: AppCompatActivity): ActivityComponentBuilder = bindActivity(activity)

    fun bindActivity(activity: AppCompatActivity): ActivityComponentBuilder = activity(activity)

    fun build(): ActivityComponent
}
