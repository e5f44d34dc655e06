// Stand-in for the Dagger SwitchingProvider inlined from the consent SDK: id 2 builds the form loader from the available form (fifth part); other ids give the application (first part).
package provider;

import com.google.android.gms.internal.consent_sdk.Provider;
import com.google.android.gms.internal.consent_sdk.i_2;
import com.google.android.gms.internal.consent_sdk.k_2;

public final class SwitchingProvider implements Provider {
    public final Provider[] parts;
    public final int id;

    public SwitchingProvider(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, int id) {
        this.parts = new Provider[] {a, b, c, d, e, f};
        this.id = id;
    }

    @Override
    public Object zza() {
        if (id == 2) {
            return new i_2((k_2) parts[4].zza());
        }
        return parts[0].zza();
    }
}
