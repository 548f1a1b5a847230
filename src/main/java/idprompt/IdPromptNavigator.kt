/*
 * Runs the ID prompt flow. It shows the national ID screen in the activity's container. To end the
 * flow, it saves a Success or Cancel result under IdPromptResultKey, then goes back, so the result
 * is stored before navigation leaves.
 */
package idprompt

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.cydaza.rider.R
import app.nationalid.AddNationalIdFragment
import navigation.Navigator
import app.state2.StateWriter

@StabilityInferred(parameters = 0)
class IdPromptNavigator(
    activity: AppCompatActivity,
    private val activityNavigator: Navigator,
    private val resultStateSaver: StateWriter
) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun finishWithSuccess() {
        resultStateSaver.putState(IdPromptResultKey::class, IdPromptResult.Success)
        activityNavigator.goBack()
    }

    fun finishWithCancel() {
        resultStateSaver.putState(IdPromptResultKey::class, IdPromptResult.Cancel)
        activityNavigator.goBack()
    }


    fun showResultScreen() {
        // Replace removes whatever fragment is already in the container, so calling this again
        // swaps the screen rather than stacking it.
        fragmentManager.beginTransaction().replace(R.id.container, AddNationalIdFragment()).commit()
    }
}
