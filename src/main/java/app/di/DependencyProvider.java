/*
 * Serves one of four kinds of object from get(), chosen by the variant fixed at construction, and
 * takes its input from the wrapped Provider on each call. Variants 0 and 2 wrap the delegate's
 * Application or Executor in a holder. Variant 1 returns the UserStore's scheduler field after
 * passing it to S1_2.b. Any other value builds a result from the delegate's string, once the
 * process-wide V_2 registry exists and has a first entry.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.measurement.S1_2;

import inject.Provider;

import io.grpc.ManagedChannelProvider$ProviderNotFoundException;
import io.grpc.T_2;
import io.grpc.U_2;
import io.grpc.V_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import di.provider.ScopeProvider;

public final class DependencyProvider implements ScopeProvider {

    /**
     * Selects the branch in get(); every value other than 0, 1 and 2 takes the default branch.
     */
    public final int variant;

    public final Provider delegate;

    /**
     * The one-argument form fixes the variant at 0, so get() yields an AppContextHolder.
     */
    public DependencyProvider(final Provider delegate) {
        this.variant = 0;
        this.delegate = delegate;
    }

    public DependencyProvider(final Object zero, final Provider delegate, final int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call reads the delegate again, and variants 0 and 2 wrap the
        // value in a new holder every time.
        switch (this.variant) {
            case 0:
                {
                    return new AppContextHolder((Application) this.delegate.get());
                }
            case 1:
                {
                    io.reactivex.internal.operators.flowable.E_2 scheduler = ((UserStore) this.delegate.get()).scheduler;
                    S1_2.b(scheduler);
                    return scheduler;
                }
            case 2:
                {
                    return new ExecutorHolder((Executor) this.delegate.get());
                }
            default:
                {
                    String target = (String) this.delegate.get();
                    Logger logger = V_2.c;
                    V_2 registry;
                    // Lazily build the shared channel provider registry, sorted by priority.
                    synchronized (V_2.class) {
                        // The null check runs under the class lock, so only the first caller
                        // builds the registry and later calls reuse V_2.d.
                        if (V_2.d == null) {
                            List loaded = io.grpc.f.h(T_2.class, V_2.a(), T_2.class.getClassLoader(), new io.grpc.j_2(7));
                            V_2.d = new V_2();
                            for (T_2 channelProvider : (List<T_2>) loaded) {
                                V_2.c.fine("Service loader found " + channelProvider);
                                V_2 instance = V_2.d;
                                synchronized (instance) {
                                    instance.a.add(channelProvider);
                                }
                            }
                            V_2 instance = V_2.d;
                            synchronized (instance) {
                                ArrayList sorted = new ArrayList<>(instance.a);
                                // reverseOrder flips the U_2 ordering, so the element it ranks
                                // highest sits at index 0, the one checked below; the unmodifiable
                                // wrapper keeps that order fixed.
                                Collections.sort(sorted, Collections.reverseOrder(new U_2()));
                                instance.b = Collections.unmodifiableList(sorted);
                            }
                        }
                        registry = V_2.d;
                    }
                    List providers;
                    // b is written under the instance lock above, so it is read under the same
                    // lock.
                    synchronized (registry) {
                        providers = registry.b;
                    }
                    // An empty list or a null first entry makes get() throw instead of returning.
                    if ((providers.isEmpty() ? null : (T_2) providers.get(0)) == null) {
                        throw new ManagedChannelProvider$ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                    }
                    return new io.grpc.okhttp.j_2(target).o();
                }
        }
    }
}
