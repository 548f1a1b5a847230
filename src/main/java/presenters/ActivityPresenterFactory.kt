package presenters

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector

/**
 * Builds the injector of an activity from the current user's graph; the application implements
 * it.
 */
interface ActivityPresenterFactory {
    fun <T : AppCompatActivity> createPresenter(activity: T): ActivityInjector<T>
}
