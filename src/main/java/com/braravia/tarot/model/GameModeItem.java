/*
 * Immutable value object that holds three int ids for a game mode's name, description and image,
 * with equality, hashing and text form all based on those ids; it is Serializable.
 */
package com.braravia.tarot.model;

import java.io.Serializable;

public final class GameModeItem implements Serializable {
    private final int nameStringId;
    private final int descriptionStringId;
    private final int imageId;

    public GameModeItem(int nameStringId, int descriptionStringId, int imageId) {
        this.nameStringId = nameStringId;
        this.descriptionStringId = descriptionStringId;
        this.imageId = imageId;
    }

    public int descriptionStringId() {
        return descriptionStringId;
    }

    /**
     * Equal only to another GameModeItem whose three ids all match; null fails the instanceof test
     * and gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GameModeItem) {
            GameModeItem that = (GameModeItem) obj;
            return this.nameStringId == that.nameStringId &&
                    this.descriptionStringId == that.descriptionStringId &&
                    this.imageId == that.imageId;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Folds the ids in field order, so ids 1, 2 and 3 give ((0·31+1)·31+2)·31+3 = 1026; equal
        // items hash equal and large values simply wrap on overflow.
        int result = 0;
        result = 31 * result + (nameStringId);
        result = 31 * result + (descriptionStringId);
        result = 31 * result + (imageId);
        return result;
    }

    public int imageId() {
        return imageId;
    }

    public int nameStringId() {
        return nameStringId;
    }

    @Override
    public final String toString() {
        final Object[] attributeValues = new Object[]{nameStringId, descriptionStringId, imageId};
        // Names are split on ';' in the same order as attributeValues, giving for example
        // GameModeItem[nameStringId=1, descriptionStringId=2, imageId=3], so the two lists must
        // stay aligned.
        final String[] attributeNames = "nameStringId;descriptionStringId;imageId".length() == 0 ? new String[0] : "nameStringId;descriptionStringId;imageId".split(";");
        final StringBuilder result = new StringBuilder("GameModeItem[");
        for (int i = 0; i < attributeNames.length; ++i) {
            result.append(attributeNames[i]).append("=").append(attributeValues[i]);
            if (i != attributeNames.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}
