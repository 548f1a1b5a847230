/*
 * Fixes both type arguments of BaseFragment2 and returns their matching Class objects. Concrete
 * document classification fragments then inherit this pairing and supply only their own behaviour.
 */
package app.zallelix

import app.fragment.BaseFragment2
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration
import com.talbetro.vddocumentcapture.model.DocumentClassificationViewModel

/**
 * Base fragment bound to [VDDocumentConfiguration] and [DocumentClassificationViewModel].
 */
abstract class DocumentClassificationBase : BaseFragment2<VDDocumentConfiguration, DocumentClassificationViewModel>() {

    override fun createConfigurationClass() = VDDocumentConfiguration::class.java

    override fun createViewModelClass() = DocumentClassificationViewModel::class.java
}
