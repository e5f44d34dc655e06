/*
 * Serializable value object wrapping a list of card numbers; equality and hashing delegate to the
 * list, so two results match when their lists hold equal Integers in the same order.
 */
package com.braravia.tarot.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class Result implements Serializable{
    private final ArrayList<Integer> cards;

    /**
     * Keeps the caller's list itself, so later changes to that list show through cards() and
     * change equals and hashCode.
     */
    public Result(ArrayList<Integer> cards) {
        this.cards = cards;
    }

    public ArrayList<Integer> cards() {
        return cards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Result) {
            Result that = (Result) obj;
            // Objects.equals makes two results that both hold null lists equal.
            return Objects.equals(this.cards, that.cards);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.cards);
    }

    @Override
    public final String toString() {
        final Object[] attributeValues = new Object[]{cards};
        final String[] attributeNames = "cards".length() == 0 ? new String[0] : "cards".split(";");
        final StringBuilder result = new StringBuilder("Result[");
        for (int i = 0; i < attributeNames.length; ++i) {
            result.append(attributeNames[i]).append("=").append(attributeValues[i]);
            if (i != attributeNames.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}
