// Stand-in for UMP's ConsentDebugSettings.Builder (obfuscated N0.p_2): b is the debug geography, c_2 the test device ids.
package N0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public final Context context;
    public int b;
    public Object c_2 = new ArrayList<String>();

    public p_2(Context context) {
        this.context = context;
    }

    public Settings b() {
        return new Settings(b, new ArrayList<>((List<String>) c_2));
    }

    public static final class Settings {
        public final int debugGeography;
        public final List<String> testDeviceHashedIds;

        Settings(int debugGeography, List<String> testDeviceHashedIds) {
            this.debugGeography = debugGeography;
            this.testDeviceHashedIds = testDeviceHashedIds;
        }
    }
}
