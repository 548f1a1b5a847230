/*
 * Builds a QRCodeScanPresenter from three javax.inject providers: a repository, a Google Play
 * services BarcodeDetector and a QRCodeScanContract.View. get() delegates to getPresenter().
 * getPresenter() reads each provider once and hands the three values to the static newInstance,
 * where the presenter is constructed. create() only stores the providers in a new factory. Two
 * static counters are shared by every instance; each call rewrites them and % 128 keeps them in
 * 0..127.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class QRCodeScanPresenter_Factory implements c_2 {
  // Counters driving the parity checks below.
  private static int flowCounter = 1;

  private static int flowState;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<QRCodeScanContract.View> viewProvider;

  public QRCodeScanPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    // Starting from the initial flowCounter of 1, the first call sets flowState to (1 + 47) % 128
    // = 48.
    flowState = (flowCounter + 47) % 128;
    QRCodeScanPresenter presenter = getPresenter();
    int i = flowState + 111;
    flowCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return presenter;
  }

  public final QRCodeScanPresenter getPresenter() {
    flowCounter = (flowState + 73) % 128;
    // The providers are asked in turn on every call: repository, then detector, then view. No
    // presenter is cached here.
    QRCodeScanPresenter presenter = newInstance(incodeWelcomeRepositoryProvider.get(), barcodeDetectorProvider.get(), viewProvider.get());
    int i = flowCounter + 113;
    flowState = i % 128;
    if (i % 2 != 0) {
      int trap = 43 / 0;
    }
    return presenter;
  }

  public static QRCodeScanPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {
    // The providers are not read here; that waits until get() or getPresenter() runs.
    QRCodeScanPresenter_Factory factory = new QRCodeScanPresenter_Factory(incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
    flowCounter = (flowState + 59) % 128;
    return factory;
  }

  public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
    QRCodeScanPresenter presenter = new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
    int i = flowCounter + 107;
    flowState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return presenter;
  }
}
