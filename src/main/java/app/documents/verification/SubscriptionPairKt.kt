/*
 * Gives names to a SubscriptionPair's subject and dispose bag.
 */
package app.documents.verification

import app.disposal.ControlledRxSubject
import app.disposal.DisposeBag

fun SubscriptionPair.streamOf(): ControlledRxSubject<DocumentsState> = first

fun SubscriptionPair.disposeBagOf(): DisposeBag = second
