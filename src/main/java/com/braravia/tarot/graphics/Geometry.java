/*
 * Uploads a mesh to GPU vertex and index buffers once, then draws it with any ShaderProgram. Each
 * vertex is five interleaved floats: x, y, z, then u, v. The constructor issues GL calls, so it
 * needs a current GL context, and the renderer builds geometries in onSurfaceCreated for that
 * reason. draw() binds both buffers and points the program's position and texture-coordinate
 * attributes into them. It then draws indexed triangles and unbinds the buffers again.
 */
package com.braravia.tarot.graphics;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class Geometry {
	
	public final int[] vertexBufferId = new int[1];
	public final int[] indexBufferId = new int[1];
	public final int indexCount;
	
	public Geometry(float[] vertices, short[] indices) {
		this.indexCount = indices.length;
		
		// Floats take 4 bytes and shorts take 2, so CardGeometry's 20 floats become 80 bytes and
		// its 6 indices become 12 bytes.
		FloatBuffer floatBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		floatBuffer.put(vertices).position(0);

		ShortBuffer shortBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		shortBuffer.put(indices).position(0);

		GLES20.glGenBuffers(1, vertexBufferId, 0);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId[0]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, floatBuffer.capacity() * 4, floatBuffer, GLES20.GL_STATIC_DRAW);

		GLES20.glGenBuffers(1, indexBufferId, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId[0]);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, shortBuffer.capacity() * 2, shortBuffer, GLES20.GL_STATIC_DRAW);

		// Unbinding leaves no buffer bound for later GL calls.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
	
	public void draw(ShaderProgram program) {	
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId[0]);
		// The stride is 20 bytes, one vertex of 5 floats. Position starts at offset 0 and the
		// texture coordinate at offset 12.
		GLES20.glVertexAttribPointer(program.vPositionLocation, 3, GLES20.GL_FLOAT, false, 5 * 4, 0);
		GLES20.glEnableVertexAttribArray(program.vPositionLocation);
		GLES20.glVertexAttribPointer(program.vTexCoordLocation, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4);
		GLES20.glEnableVertexAttribArray(program.vTexCoordLocation);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId[0]);
		// Draws indexCount indices as triangles, so 6 indices draw two triangles.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}

}
