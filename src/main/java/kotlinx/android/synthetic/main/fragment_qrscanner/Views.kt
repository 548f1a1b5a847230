/*
 * The scanner view, toolbar, manual entry button and torch ImageView of a scanner screen are
 * exposed here. Each is found by id under a Fragment's root view on every read. A missing view, or
 * an absent Fragment view, throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_qrscanner

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cydaza.movo.presentation.qrscan.QRScannerCustomView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

val Fragment.enterManuallyButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.enterManuallyButton)!!

val Fragment.qrScanner: QRScannerCustomView
    get() = view!!.findViewById<QRScannerCustomView>(R.id.qrScanner)!!

val Fragment.qrscannerToolbar: PlainToolbar
    get() = view!!.findViewById<PlainToolbar>(R.id.qrscannerToolbar)!!

val Fragment.torchButton: ImageView
    get() = view!!.findViewById<ImageView>(R.id.torchButton)!!
