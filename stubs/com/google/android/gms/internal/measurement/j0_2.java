// Stand-in for Firebase Analytics' measurement client (internal.measurement.j0_2): runs logging tasks (b) and records the names of the events it was given.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class j0_2 {
    public final List<String> loggedEvents = new ArrayList<>();

    public void b(c0_2 task) {
        task.run();
    }
}
