/*
 * Supplies a WhatsappOtpReceiver with its CodeReceiver: injectMembers takes one from the stored
 * provider on each call and injectField writes it into processWhatsappOTPIntent.
 */
package authenticator.di;

import com.cydaza.rider.authenticator.receiver.WhatsappOtpReceiver;

import dagger.MembersInjector;

import whatsapp.otp.CodeReceiver;

/**
 * processWhatsappOTPIntent is written directly from another package, so it must stay public on
 * WhatsappOtpReceiver.
 */
public final class WhatsappOtpReceiverInjector implements MembersInjector<WhatsappOtpReceiver> {
    private final javax.inject.Provider<CodeReceiver> otpProvider;

    public WhatsappOtpReceiverInjector(javax.inject.Provider<CodeReceiver> otpProvider) {
        this.otpProvider = otpProvider;
    }

    @Override
    public void injectMembers(WhatsappOtpReceiver instance) {
        injectField(instance, this.otpProvider.get());
    }

    /**
     * Static, so DaggerWhatsappOtpComponent can set the field directly without building this
     * injector.
     */
    public static void injectField(WhatsappOtpReceiver instance, CodeReceiver otp) {
        instance.processWhatsappOTPIntent = otp;
    }
}
