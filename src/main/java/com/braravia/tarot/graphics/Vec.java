package com.braravia.tarot.graphics;

import java.io.Serializable;

/**
 * Three floats for a position, rotation or scale. Serializable, since the game objects that hold
 * it travel inside the game's "game" argument.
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
