/*
 * The finish button, title, map, tip tag list, container and driver avatar of a tips screen are
 * bound to a Fragment by id lookups under its root view. The getters keep no reference, so each
 * read searches again. They need the view to exist and throw NullPointerException otherwise.
 */
package kotlinx.android.synthetic.main.fragment_tips

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.avatar.AvatarView
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.taglistview.TagListView

val Fragment.btnFinish: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.btnFinish)!!

val Fragment.lblTipsTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.lblTipsTitle)!!

val Fragment.map: CydazaGoogleMapView
    get() = view!!.findViewById<CydazaGoogleMapView>(R.id.map)!!

val Fragment.tipList: TagListView
    get() = view!!.findViewById<TagListView>(R.id.tipList)!!

val Fragment.tipsContainer: View
    get() = view!!.findViewById<View>(R.id.tipsContainer)!!

val Fragment.tipsDriverAvatar: AvatarView
    get() = view!!.findViewById<AvatarView>(R.id.tipsDriverAvatar)!!
