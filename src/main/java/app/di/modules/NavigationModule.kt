/*
 * Provides the rating feedback comment flow. CommentNavigator is bound to ActivityCommentNavigator
 * over Navigator2, and RatingFeedbackOptionsPickerPresenter is built from that navigator plus the
 * analytics tracker and the view-state lookup.
 */
package app.di.modules

import analytics2.AnalyticsTracker
import app.presentation.navigation.Navigator2
import dagger.Module
import dagger.Provides
import ratingfeedback.ActivityCommentNavigator
import ratingfeedback.CommentNavigator
import ratingfeedback.RatingFeedbackOptionsPickerPresenter
import viewstate.ViewStateLookup

@Module
class NavigationModule {

    @Provides
    fun provideNavigator(activityNavigator: Navigator2): CommentNavigator {
        return ActivityCommentNavigator(activityNavigator)
    }

    /**
     * This provider yields the presenter, not a navigator; its navigator argument comes from
     * provideNavigator above.
     */
    @Provides
    fun provideScreenNavigator(
        navigator: CommentNavigator,
        analyticsService: AnalyticsTracker,
        viewStateLoader: ViewStateLookup
    ): RatingFeedbackOptionsPickerPresenter {
        return RatingFeedbackOptionsPickerPresenter(navigator, analyticsService, viewStateLoader)
    }

}
