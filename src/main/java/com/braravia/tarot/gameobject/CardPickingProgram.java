/*
 * Draws each selectable card in a flat color that encodes its number, so a pixel read back under a
 * touch tells which card was hit. The renderer draws this pass with blending off, reads the pixel
 * and then clears the buffer before the visible frame. use() makes the program current and then
 * sets the matrices and the code.
 */
package com.braravia.tarot.gameobject;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;

public class CardPickingProgram extends ShaderProgram {
	
	private static final String VERTEX_SHADER =
			"uniform highp mat4 viewProjectionMatrix;\n" +
			"uniform highp mat4 modelMatrix;\n" +
			"uniform int code;\n" +
			"attribute vec3 vPosition;\n" +
			"attribute vec2 vTexCoord;\n" +
			"varying lowp vec4 fColor;\n" +
			"void main(void) {\n" +
				"    vec2 ta = vTexCoord;\n" +
				"    fColor = vec4(float(code)/255.0, 0, 0, 0);\n" +
				"    gl_Position = viewProjectionMatrix * modelMatrix * vec4(vPosition, 1.0);\n" +
			"}";
	private static final String FRAGMENT_SHADER =
			"varying lowp vec4 fColor;\n" +
			"void main(void) {\n" +
				"    gl_FragColor = fColor;\n" +
			"}";
	
	public final int viewProjectionMatrixLocation;
	public final int modelMatrixLocation;
	public final int codeLocation;
	
	public CardPickingProgram() {		
		super(VERTEX_SHADER, FRAGMENT_SHADER);
		
		viewProjectionMatrixLocation = GLES20.glGetUniformLocation(program, "viewProjectionMatrix");
		modelMatrixLocation = GLES20.glGetUniformLocation(program, "modelMatrix");
		codeLocation = GLES20.glGetUniformLocation(program, "code");
	}
	
	public void use(float[] viewProjectionMatrix, float[] modelMatrix, int code) {
		GLES20.glUseProgram(program);
		
		GLES20.glUniformMatrix4fv(viewProjectionMatrixLocation, 1, false, viewProjectionMatrix, 0);
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, modelMatrix, 0);
		
		// The code is an integer uniform and is shared by every vertex of the card.
		GLES20.glUniform1i(codeLocation, code);
	}
	
}
