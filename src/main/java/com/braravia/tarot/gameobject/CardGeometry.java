/*
 * Holds a card quad one unit wide and two units tall, centered on the origin, with interleaved
 * texture coordinates.
 */
package com.braravia.tarot.gameobject;

import com.braravia.tarot.graphics.Geometry;

public class CardGeometry extends Geometry {
	
	public static final float[] vertices = {
				0.5f, -1.0f, 0.0f,
				1.0f, 0.0f,
				0.5f, 1.0f, 0.0f,
				1.0f, 1.0f,
				-0.5f, 1.0f, 0.0f,
				0.0f, 1.0f,
				-0.5f, -1.0f, 0.0f,
				0.0f, 0.0f
		};
	
	/**
	 * Two triangles, 0-1-2 and 2-3-0, cover the quad.
	 */
	public static final short[] indices = { 0, 1, 2, 2, 3, 0 };
	
	public CardGeometry() {	
		super(vertices, indices);
	}
	
}
