/*
 * Static helpers that check a game's exact class by its simple name and build resource keys from a
 * prefix and a number.
 */
package com.braravia.tarot.utils;

import com.braravia.tarot.game.BaseGame;

/**
 * Type checks by simple class name and resource-key building, shared by the older screens.
 */
public final class GameUtils {

    /**
     * Only the runtime class's simple name is compared, so a subclass doesn't match and a
     * same-named class in another package does.
     */
    public static boolean isClassNamed(Object object, String simpleName) {
        return object.getClass().getSimpleName().equals(simpleName);
    }

    /**
     * isGame and isGameType both defer to isClassNamed and always give the same answer.
     */
    public static boolean isGame(BaseGame game, String simpleName) {
        return isClassNamed(game, simpleName);
    }

    public static boolean isGameType(BaseGame game, String simpleName) {
        return isClassNamed(game, simpleName);
    }

    /** "marsella", 12 gives "marsella12". */
    public static String appendIndex(String prefix, int index) {
        return prefix + index;
    }

    /** "resultamor", 3 gives "resultamor3". */
    public static String concat(String prefix, int index) {
        return prefix + index;
    }
}
