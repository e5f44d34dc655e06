// Stand-in for the Dagger DelegateFactory inlined from the consent SDK: forwards to the provider set later.
package delegate;

import com.google.android.gms.internal.consent_sdk.B_2;
import com.google.android.gms.internal.consent_sdk.Provider;

public final class DelegateFactory implements Provider {
    public B_2 delegate;

    /**
     * The argument is ignored; Dagger's DelegateFactory takes none.
     */
    public DelegateFactory(int unused) {
    }

    @Override
    public Object zza() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.zza();
    }
}
