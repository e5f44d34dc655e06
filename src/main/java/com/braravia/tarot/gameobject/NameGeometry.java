/*
 * Holds a name label quad two units wide and 0.6 tall, centered on the origin, with interleaved
 * texture coordinates.
 */
package com.braravia.tarot.gameobject;

import com.braravia.tarot.graphics.Geometry;

public class NameGeometry extends Geometry {
	
	public static final float[] vertices = {
				1.0f, -0.3f, 0.0f,
				1.0f, 0.0f,
				1.0f, 0.3f, 0.0f,
				1.0f, 1.0f,
				-1.0f, 0.3f, 0.0f,
				0.0f, 1.0f,
				-1.0f, -0.3f, 0.0f,
				0.0f, 0.0f
		};
	
	/**
	 * Two triangles, 0-1-2 and 2-3-0, cover the quad.
	 */
	public static final short[] indices = { 0, 1, 2, 2, 3, 0 };
	
	public NameGeometry() {	
		super(vertices, indices);
	}
	
}
