/*
 * Serializable holder for a list of integer card values; the list is stored and returned as given,
 * not copied.
 */
package com.braravia.tarot.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class GameResult implements Serializable {

    public final ArrayList cards;

    public GameResult(ArrayList<Integer> cards) {
        this.cards = cards;
    }

    public ArrayList<Integer> getCards() {
        return cards;
    }

}
