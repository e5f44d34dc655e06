/*
 * Subtype of Provider that ScopedProvider.of takes as its delegate.
 */
package di.provider;

import v4.Provider;

public interface ScopeProvider extends Provider {
}
