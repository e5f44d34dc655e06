package com.google.android.gms.internal.ads;

import android.content.Context;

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

    /** a + b. */
    public static String h(String a, String b) {
        return a + b;
    }

    /** Appends a and b to the builder and returns its text. */
    public static String l(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** The string res, then a, the app's package name and b: a share text with the store link. */
    public static String g(Context context, int res, StringBuilder sb, String a, String b) {
        return sb.append(context.getString(res)).append(a).append(context.getPackageName()).append(b).toString();
    }
}
