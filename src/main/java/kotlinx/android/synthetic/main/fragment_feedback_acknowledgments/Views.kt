/*
 * A Fragment gets its map view and prompt view by id lookup under its root view. Each read
 * searches again and throws NullPointerException if either view is missing.
 */
package kotlinx.android.synthetic.main.fragment_feedback_acknowledgments

import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.user_prompt_view.UserPromptView

val Fragment.map: CydazaGoogleMapView
    get() = view!!.findViewById<CydazaGoogleMapView>(R.id.map)!!

val Fragment.promptView: UserPromptView
    get() = view!!.findViewById<UserPromptView>(R.id.promptView)!!
