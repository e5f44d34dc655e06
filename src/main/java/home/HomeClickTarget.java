/*
 * Pairs the home fragment with the section number that tile taps report; it has no methods of its
 * own.
 */
package home;

import com.braravia.tarot.ui.home.HomeFragment;

/**
 * The home screen's tile handler: kind is the section (0 daily, 1 games, 2 apps).
 */
public final class HomeClickTarget {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickTarget(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
