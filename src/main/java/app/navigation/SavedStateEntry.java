/*
 * Immutable pair of a destination ID and an argument bundle; the bundle reference is stored as
 * given.
 */
package app.navigation;

import android.os.Bundle;

public final class SavedStateEntry {
    public final int destinationId;
    public final Bundle args;

    public SavedStateEntry(int destinationId, Bundle args) {
        this.destinationId = destinationId;
        this.args = args;
    }
}
