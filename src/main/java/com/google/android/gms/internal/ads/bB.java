package com.google.android.gms.internal.ads;

import com.braravia.tarot.model.GameModeItem;

import java.util.List;

/**
 * The app's outlined helpers, and the base of its model classes.
 */
public class bB {

    public bB(int kind) {
    }

    /** The resource name of a numbered card: prefix + number. */
    public static String f(int number, String prefix) {
        return prefix + number;
    }

    /** Adds a game mode to the list. */
    public static void m(int name, int description, int icon, List<GameModeItem> list) {
        list.add(new GameModeItem(name, description, icon));
    }
}
