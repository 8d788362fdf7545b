/*
 * Adapts a ServiceFactory to the ServiceHost interface, handing out the factory's context, clock,
 * config, logger and other services. Each accessor casts the stored delegate to ServiceFactory and
 * reads one field. Context, clock and config come back unchecked, while the rest pass through a
 * factory check first.
 */
package app.registry;

import coroutinecore.ServiceConfig;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import app.measurement2.Logger2;
import app.measurement2.ServiceComponent;
import app.measurement2.ServiceFactory;
import app.measurement2.ServiceHost;
import app.measurement2.UserAttributeUtils;
import app.measurement2.VerificationIapBinding;

import java.util.ArrayList;

import timing.Clock;

public class ServiceProvider implements ServiceHost {
    /**
     * Declared as Object, but every accessor casts it to ServiceFactory, which the one-argument
     * constructor supplies.
     */
    public final Object delegate;

    public ServiceProvider() {
        this.delegate = new ArrayList<>();
    }

    public ServiceComponent getServiceComponent() {
        ServiceComponent serviceComponent = ((ServiceFactory) this.delegate).serviceComponent;
        // Component services go through verifyComponent, whereas the logger and the IAP binding go
        // through verifyInitialized.
        ServiceFactory.verifyComponent(serviceComponent);
        return serviceComponent;
    }

    @Override
    public Context getContext() {
        return ((ServiceFactory) this.delegate).context;
    }

    @Override
    public Clock getClock() {
        return ((ServiceFactory) this.delegate).clock;
    }

    @Override
    public ServiceConfig getConfig() {
        return ((ServiceFactory) this.delegate).config;
    }

    @Override
    public Logger2 getLogger() {
        Logger2 logger2 = ((ServiceFactory) this.delegate).logger;
        ServiceFactory.verifyInitialized(logger2);
        return logger2;
    }

    @Override
    public VerificationIapBinding getVerificationIapBinding() {
        VerificationIapBinding verificationIapBinding = ((ServiceFactory) this.delegate).verificationIapBinding;
        ServiceFactory.verifyInitialized(verificationIapBinding);
        return verificationIapBinding;
    }

    public UserAttributeUtils getUserAttributeUtils() {
        UserAttributeUtils userAttributeUtils = ((ServiceFactory) this.delegate).userAttributeUtils;
        ServiceFactory.verifyComponent(userAttributeUtils);
        return userAttributeUtils;
    }

    public void ensureBindingReady() {
        // Reads and checks the binding the same way getVerificationIapBinding does, then calls
        // ensureReady on it.
        VerificationIapBinding verificationIapBinding = ((ServiceFactory) this.delegate).verificationIapBinding;
        ServiceFactory.verifyInitialized(verificationIapBinding);
        verificationIapBinding.ensureReady();
    }

    public ServiceProvider(ServiceFactory serviceFactory) {
        // Throws NullPointerException on a null factory, so this constructor never leaves a null
        // delegate.
        Preconditions.checkNotNull(serviceFactory);
        this.delegate = serviceFactory;
    }
}
