/*
 * Immutable value object for one card's meaning, holding six int ids for its image, name, general
 * description, and love, health and work texts. Equality, hashing and the text form all use the
 * six fields in the same order, and the class is Serializable.
 */
package com.braravia.tarot.model;

import java.io.Serializable;

public final class MeaningCardItem implements Serializable {
    private final int imageId;
    private final int nameStringId;
    private final int descriptionStringId;
    private final int loveStringId;
    private final int healthStringId;
    private final int workStringId;

    /**
     * Arguments are stored as given, with no check on their values; the order is image first, then
     * name, description, love, health and work.
     */
    public MeaningCardItem(
                           int imageId,
                           int nameStringId,
                           int descriptionStringId,
                           int loveStringId,
                           int healthStringId,
                           int workStringId) {
        this.imageId = imageId;
        this.nameStringId = nameStringId;
        this.descriptionStringId = descriptionStringId;
        this.loveStringId = loveStringId;
        this.healthStringId = healthStringId;
        this.workStringId = workStringId;
    }

    public int descriptionStringId() {
        return descriptionStringId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared with == in declaration order; any differing id, or an object of
        // another type or null, gives false.
        if (obj instanceof MeaningCardItem) {
            MeaningCardItem that = (MeaningCardItem) obj;
            return this.imageId == that.imageId &&
                    this.nameStringId == that.nameStringId &&
                    this.descriptionStringId == that.descriptionStringId &&
                    this.loveStringId == that.loveStringId &&
                    this.healthStringId == that.healthStringId &&
                    this.workStringId == that.workStringId;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field in declaration order; for ids 1 to 6
        // the running result is 1, 33, 1026, 31810, 986115 and finally 30569571.
        int result = 0;
        result = 31 * result + (imageId);
        result = 31 * result + (nameStringId);
        result = 31 * result + (descriptionStringId);
        result = 31 * result + (loveStringId);
        result = 31 * result + (healthStringId);
        result = 31 * result + (workStringId);
        return result;
    }

    public int healthStringId() {
        return healthStringId;
    }

    public int imageId() {
        return imageId;
    }

    public int loveStringId() {
        return loveStringId;
    }

    public int nameStringId() {
        return nameStringId;
    }

    @Override
    public final String toString() {
        // Values and the ';'-split names pair up by index, so adding a field means extending both
        // at the same position; the last pair gets no trailing comma.
        final Object[] attributeValues = new Object[]{imageId, nameStringId, descriptionStringId, loveStringId, healthStringId, workStringId};
        final String[] attributeNames = "imageId;nameStringId;descriptionStringId;loveStringId;healthStringId;workStringId".length() == 0 ? new String[0] : "imageId;nameStringId;descriptionStringId;loveStringId;healthStringId;workStringId".split(";");
        final StringBuilder result = new StringBuilder("MeaningCardItem[");
        for (int i = 0; i < attributeNames.length; ++i) {
            result.append(attributeNames[i]).append("=").append(attributeValues[i]);
            if (i != attributeNames.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }


    public int workStringId() {
        return workStringId;
    }
}
