/*
 * Answers whether a game is the one named by a simple class name, by delegating to
 * GameUtils.isClassNamed.
 */
package com.braravia.tarot.activity;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.utils.GameUtils;

/**
 * Tells GameActivity which game it runs, by simple class name.
 */
public final class GameMatcher {

    public static boolean matches(BaseGame game, String simpleName) {
        return GameUtils.isClassNamed(game, simpleName);
    }
}
