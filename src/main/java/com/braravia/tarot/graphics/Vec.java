/*
 * Holds three mutable floats and is Serializable, so it can be written out along with the objects
 * that hold it.
 */
package com.braravia.tarot.graphics;

import java.io.Serializable;

/**
 * A position, rotation or scale in scene units, one float per axis.
 */
public class Vec implements Serializable {
    public float x;
    public float y;
    public float z;

    public Vec(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
