/*
 * Builds the component that fills a WhatsappOtpReceiver's CodeReceiver. newBuilder returns a
 * builder that must get both an app dependency and the receiver before build, which checks both
 * and creates the component with a fresh ValtaTixHandlerModule. On inject, the component asks the
 * AppComponent for its ValtaTixStream and turns it into a CodeReceiver through
 * ValtaTixReceiverFactory. WhatsappOtpReceiverInjector.injectField then writes it into the
 * receiver.
 */
package authenticator.di;

import android.content.BroadcastReceiver;

import app.injector2.AppComponent;
import app.injector2.AppDependencies;

import com.cydaza.rider.authenticator.receiver.WhatsappOtpReceiver;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import whatsapp.otp.CodeReceiver;

import valtatix.ValtaTixReceiverFactory;
import valtatix.di.ValtaTixHandlerModule;

public final class DaggerWhatsappOtpComponent {
    private DaggerWhatsappOtpComponent() {
    }

    /**
     * Each call returns a new builder, so builder fields are never shared between two builds.
     */
    public static WhatsappOtpReceiverComponent.Builder newBuilder() {
        return new ComponentBuilderImpl();
    }

    public static final class ComponentBuilderImpl implements WhatsappOtpReceiverComponent.Builder {
        public AppComponent otpModule;
        public WhatsappOtpReceiver receiver;

        @Override
        public ComponentBuilderImpl dependencies(AppDependencies otpModule) {
            // The cast means an AppDependencies that is not also an AppComponent fails here with a
            // ClassCastException, before build is reached.
            this.otpModule = (AppComponent) Preconditions2.checkNotNull(otpModule);
            return this;
        }

        @Override
        public ComponentBuilderImpl inject(BroadcastReceiver receiver) {
            // Likewise, a BroadcastReceiver that is not a WhatsappOtpReceiver fails the cast at
            // this call rather than later.
            this.receiver = (WhatsappOtpReceiver) Preconditions2.checkNotNull(receiver);
            return this;
        }

        @Override
        public WhatsappOtpReceiverComponent build() {
            // Both setters must have run before build; each field is checked together with its
            // class.
            Preconditions2.checkSet(this.otpModule, AppComponent.class);
            Preconditions2.checkSet(this.receiver, WhatsappOtpReceiver.class);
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
        public void inject(WhatsappOtpReceiver receiver) {
            // The field is written on the receiver passed to this method, which need not be the
            // one given to the builder.
            injectWhatsappOtpReceiver(receiver);
        }

        public CodeReceiver provideOtpDependency() {
            // No caching: every call fetches valtaTixStream from the AppComponent and makes a new
            // CodeReceiver. A null source fails here.
            return ValtaTixReceiverFactory.provideValtaTixHandler(
                    this.provider,
                    Preconditions2.checkNotNull(this.otpModule.getValtaTixStream())
            );
        }

        /**
         * Returns the receiver it was given so calls can be chained, and the annotation marks
         * discarding that value as acceptable.
         */
        @CanIgnoreReturnValue
        public final WhatsappOtpReceiver injectWhatsappOtpReceiver(WhatsappOtpReceiver receiver) {
            WhatsappOtpReceiverInjector.injectField(receiver, provideOtpDependency());
            return receiver;
        }
    }
}
