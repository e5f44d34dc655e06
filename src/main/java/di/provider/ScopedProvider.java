/*
 * Wraps a ScopeProvider so that its get runs at most once, using double-checked locking on
 * volatile fields. The value starts at a sentinel and is replaced by the delegate's result.
 */
package di.provider;

import v4.Provider;

/**
 * Caches the first value returned by its delegate and hands out that value afterwards.
 */
public final class ScopedProvider implements Provider {
    public volatile Object value;
    public volatile ScopeProvider delegate;
    /**
     * Sentinel meaning 'not yet computed'. It is compared by identity, so a null result from the
     * delegate is stored and not requested again.
     */
    public static final Object UNINITIALIZED = new Object();
    public static Provider of(ScopeProvider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.value = UNINITIALIZED;
        provider.delegate = delegate;
            return provider;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // The second read under the lock lets a single thread call the delegate while others
            // wait and then see the stored value.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    ScopeProvider localDelegate = delegate;
                    result = localDelegate.get();
                    // If the delegate re-entered this provider and already stored a different
                    // value, the two results conflict and the call fails.
                    Object currentValue = value;
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: " +
                            currentValue + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // The delegate is released once the value is stored, because it is never
                    // called again.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
