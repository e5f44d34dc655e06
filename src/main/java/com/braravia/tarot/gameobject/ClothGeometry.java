/*
 * Supplies the background quad's vertex and index arrays to Geometry.
 */
package com.braravia.tarot.gameobject;

import com.braravia.tarot.graphics.Geometry;

/**
 * Cloth quad covering the whole screen: corners at -1 and 1 in clip space, UVs 0 to 1, with the
 * same vertex layout as CardGeometry.
 */
public class ClothGeometry extends Geometry {

	/**
	 * Each vertex has five floats, x, y and z, then u and v. The four vertices run
	 * counter-clockwise from the bottom right.
	 */
	public static final float[] vertices = {
				1.0f, -1.0f, 0.0f,
				1.0f, 0.0f,
				1.0f, 1.0f, 0.0f,
				1.0f, 1.0f,
				-1.0f, 1.0f, 0.0f,
				0.0f, 1.0f,
				-1.0f, -1.0f, 0.0f,
				0.0f, 0.0f
		};

	/**
	 * Two triangles, 0-1-2 and 2-3-0, which share the diagonal from vertex 0 to vertex 2.
	 */
	public static final short[] indices = { 0, 1, 2, 2, 3, 0 };

	public ClothGeometry() {
		super(vertices, indices);
	}

}
