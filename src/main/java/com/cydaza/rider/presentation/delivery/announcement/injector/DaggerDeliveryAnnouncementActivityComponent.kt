/*
 * Builds the delivery announcement screen's component and uses it to give the activity a
 * presenter. The builder keeps the activity and the app's dependencies, checks that both were set,
 * and passes the activity's delegate to the component. On each call, inject asks that delegate for
 * a presenter. setActivity has to come before build, and inject needs a
 * DeliveryAnnouncementActivity.
 */
package com.cydaza.rider.presentation.delivery.announcement.injector

import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.delivery.announcement.DeliveryAnnouncementActivity

/** DeliveryAnnouncementActivityComponent as Dagger makes it: the activity's delegate provides its presenter. */
class DaggerDeliveryAnnouncementActivityComponent private constructor(
    private val module: DeliveryAnnouncementDelegate,
) : DeliveryAnnouncementActivityComponent {

    /**
     * The cast throws ClassCastException for any other activity type, and each call replaces the
     * presenter with a new one from the delegate.
     */
    override fun inject(activity: AppCompatActivity) {
        (activity as DeliveryAnnouncementActivity).presenter = module.providePresenter()
    }

    private class Builder : DeliveryAnnouncementActivityComponent.Builder {
        private var activity: DeliveryAnnouncementActivity? = null
        private var dependencies: AppDependencies? = null

        /**
         * A wrong activity type fails here, at the cast, before build is reached.
         */
        override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activity as DeliveryAnnouncementActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): DeliveryAnnouncementActivityComponent {
            checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) { "${DeliveryAnnouncementActivity::class.java.canonicalName} must be set" }
            // The component keeps the activity's delegate, not the activity itself.
            return DaggerDeliveryAnnouncementActivityComponent(activity.delegate)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): DeliveryAnnouncementActivityComponent.Builder = Builder()
    }
}
