/*
 * Mutable holder of navigation option flags, destination ID and animations; build() copies them
 * into a new NavOptions and passes -1 for its last two arguments.
 */
package app.navigation;

public final class NavOptionsBuilder {
    public boolean singleTop;
    public boolean restoreState;
    public int popUpTo;
    public boolean popUpInclusive;
    public boolean saveState;
    public int enterAnim;
    public int exitAnim;

    public final NavOptions build() {
        return new NavOptions(singleTop, restoreState, popUpTo, popUpInclusive, saveState, enterAnim, exitAnim, -1, -1);
    }
}
