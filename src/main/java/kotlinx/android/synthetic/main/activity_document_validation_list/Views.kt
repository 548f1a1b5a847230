/*
 * Activity properties for the document validation list screen, each resolved with findViewById at
 * the moment it is read rather than stored, so repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.activity_document_validation_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.HeaderFormView

/**
 * The generic findViewById casts to BrandButton; a view of another type under this id throws
 * ClassCastException.
 */
val Activity.continueButton: BrandButton
    get() = findViewById<BrandButton>(R.id.continueButton)!!

val Activity.documentList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.documentList)!!

val Activity.mainTitle: TextView
    get() = findViewById<TextView>(R.id.mainTitle)!!

val Activity.mainToolbar: HeaderFormView
    get() = findViewById<HeaderFormView>(R.id.mainToolbar)!!

val Activity.secondaryAction: TextView
    get() = findViewById<TextView>(R.id.secondaryAction)!!

val Activity.subtitle: TextView
    get() = findViewById<TextView>(R.id.subtitle)!!
