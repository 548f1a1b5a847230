package app.deeplink3

import app.ui.base.StatefulView

// View contract for DeepLinkPresenter; declares no methods of its own.
interface DeepLinkView : StatefulView
