/*
 * Holds one result-list entry: a "card" with image id, name and text, or a bare entry naming only
 * its type.
 */
package com.braravia.tarot.card;

public class GameResultCard {
    public int imageId;
    public String name;
    public String text;
    public final String type;

    public GameResultCard(int imageId, String name, String text) { this.imageId = imageId; this.name = name; this.text = text; type = "card"; }

    public GameResultCard (String type) { this.type = type; }
}
