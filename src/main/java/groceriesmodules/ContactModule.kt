package groceriesmodules

import app.user3.UserRepository
import com.cydaza.groceries.presentation.contact.GroceriesContactActivity
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides
import groceriescontact.GroceriesContactPresenter
import qualifiers.PresenterQualifier
import scheduling.ThreadScheduler

/** The groceries contact screen's presenter: the activity as its view, the rider's user repository. Nothing is scoped. */
@Module
class ContactModule {

    @Provides
    @PresenterQualifier
    fun provideGroceriesContactPresenter(
        activity: AppCompatActivity,
        userRepository: UserRepository,
        scheduler: ThreadScheduler,
    ): GroceriesContactPresenter =
        GroceriesContactPresenter(activity as GroceriesContactActivity, userRepository, scheduler)
}
