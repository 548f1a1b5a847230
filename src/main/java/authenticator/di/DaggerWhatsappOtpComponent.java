package authenticator.di;

import app.injector2.AppComponent;

import com.cydaza.rider.authenticator.receiver.WhatsappOtpReceiver;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import whatsapp.otp.CodeReceiver;

import valtatix.di.ValtaTixHandlerFactory;
import valtatix.di.ValtaTixHandlerModule;

/**
 * Holds only static entry points. The private constructor keeps it from being instantiated, so
 * components come only from newBuilder().
 */
public final class DaggerWhatsappOtpComponent {
    private DaggerWhatsappOtpComponent() {
    }

    public static WhatsappOtpReceiverComponent.Builder newBuilder() {
        return new ComponentBuilderImpl();
    }

    public static final class ComponentBuilderImpl implements WhatsappOtpReceiverComponent.Builder {
        public AppComponent otpModule;
        public WhatsappOtpReceiver receiver;

        @Override
        public ComponentBuilderImpl setOtpModule(AppComponent otpModule) {
            // Setters reject null immediately, so build() only has to catch a setter that was
            // never called.
            this.otpModule = Preconditions2.checkNotNull(otpModule);
            return this;
        }

        @Override
        public ComponentBuilderImpl setReceiver(WhatsappOtpReceiver receiver) {
            this.receiver = Preconditions2.checkNotNull(receiver);
            return this;
        }

        @Override
        public WhatsappOtpReceiverComponent build() {
            // Both values are required; build() fails if either setter was skipped, before any
            // component is created.
            Preconditions2.checkBuilderRequirement(this.otpModule, AppComponent.class);
            Preconditions2.checkBuilderRequirement(this.receiver, WhatsappOtpReceiver.class);
            // Each build creates its own ValtaTixHandlerModule, so no two components share
            // one.
            return new WhatsappOtpComponentImpl(new ValtaTixHandlerModule(), this.otpModule, this.receiver);
        }

        private ComponentBuilderImpl() {
        }
    }

    public static final class WhatsappOtpComponentImpl implements WhatsappOtpReceiverComponent {
        public final AppComponent otpModule;
        public final WhatsappOtpComponentImpl self = this;
        public final ValtaTixHandlerModule provider;

        public WhatsappOtpComponentImpl(ValtaTixHandlerModule provider, AppComponent otpModule, WhatsappOtpReceiver receiverParam) {
            this.provider = provider;
            this.otpModule = otpModule;
        }

        @Override
        public void injectReceiver(WhatsappOtpReceiver receiver) {
            inject(receiver);
        }

        public CodeReceiver provideOtpDependency() {
            // No caching: every call fetches otpCodeSource from the AppComponent and makes a new
            // CodeReceiver. A null source fails here.
            return ValtaTixHandlerFactory.provideCodeReceiver(
                    this.provider,
                    Preconditions2.checkNotNullFromComponent(this.otpModule.otpCodeSource())
            );
        }

        @CanIgnoreReturnValue
        public final WhatsappOtpReceiver inject(WhatsappOtpReceiver receiver) {
            // Each injection gets a fresh CodeReceiver. The same receiver is returned so calls can
            // chain, and the result may be ignored.
            WhatsappOtpReceiverInjector.injectField(receiver, provideOtpDependency());
            return receiver;
        }
    }
}
