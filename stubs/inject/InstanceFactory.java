// Stand-in for the Dagger InstanceFactory inlined from the consent SDK: a provider of one given object.
package inject;

import com.google.android.gms.internal.consent_sdk.Provider;

public final class InstanceFactory implements Provider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        // No null check, unlike Dagger's InstanceFactory.create, which rejects null.
        this.instance = instance;
    }

    @Override
    public Object zza() {
        return instance;
    }
}
