package adminprofile

import android.content.Intent
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.presentation.devpreview.DevPreviewActivity

/**
 * The admin panel's dev-feature entry: the features are listed and toggled on the dev preview
 * screen, so this entry opens it and leaves the back stack as it was.
 */
class AdminProfileKey : BaseFragment2() {
    override fun getLayoutResId() = R.layout.fragment_admin_list

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        startActivity(Intent(requireContext(), DevPreviewActivity::class.java))
        parentFragmentManager.popBackStack()
    }
}
