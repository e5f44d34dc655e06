/*
 * Draws a card-name text texture on the name quad with adjustable fade. The constructor compiles
 * the shaders and looks up four uniforms. use() makes the program current and then loads the
 * matrices, the opacity and the texture on unit 0. Multiplying the whole premultiplied color fits
 * the renderer's GL_ONE, GL_ONE_MINUS_SRC_ALPHA blending, so a lower opacity lets more of the
 * background through.
 */
package com.braravia.tarot.gameobject;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;
import app.tarot.render.Texture;

public class NameProgram extends ShaderProgram {
	
	private static final String VERTEX_SHADER =
			"uniform highp mat4 viewProjectionMatrix;\n" +
			"uniform highp mat4 modelMatrix;\n" +
			"attribute vec3 vPosition;\n" +
			"attribute vec2 vTexCoord;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"void main(void) {\n" +
				"    fTexCoord = vTexCoord;\n" +
				"    gl_Position = viewProjectionMatrix * modelMatrix * vec4(vPosition, 1.0);\n" +
			"}";
	/**
	 * Sampling at 1 - uv flips both axes of the texture. The texture is premultiplied, so opacity
	 * scales colour and alpha alike.
	 */
	private static final String FRAGMENT_SHADER =
			"precision mediump float;\n" +
			"uniform sampler2D texture;\n" +
			"uniform float opacity;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"void main(void) {\n" +
				"    vec4 color = texture2D(texture, 1.0 - fTexCoord);\n" +
				"    color *= opacity;\n" +
				"    gl_FragColor = color;\n" +
			"}";
	
	public final int viewProjectionMatrixLocation;
	public final int modelMatrixLocation;
	public final int textureLocation;
	public final int opacityLocation;
	
	public NameProgram() {		
		super(VERTEX_SHADER, FRAGMENT_SHADER);
		
		viewProjectionMatrixLocation = GLES20.glGetUniformLocation(program, "viewProjectionMatrix");
		modelMatrixLocation = GLES20.glGetUniformLocation(program, "modelMatrix");
		textureLocation = GLES20.glGetUniformLocation(program, "texture");
		opacityLocation = GLES20.glGetUniformLocation(program, "opacity");
	}
	
	/**
	 * Opacity 0 makes the name invisible and 1 draws it fully. Example: at 0.5, a texel of (0.8,
	 * 0.8, 0.8, 0.8) blends as (0.4, 0.4, 0.4, 0.4).
	 */
	public void use(float[] viewProjectionMatrix, float[] modelMatrix, Texture texture, float opacity) {
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(viewProjectionMatrixLocation, 1, false, viewProjectionMatrix, 0);
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, modelMatrix, 0);
		
		GLES20.glUniform1f(opacityLocation, opacity);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		texture.bind();
		GLES20.glUniform1i(textureLocation, 0);
	}
	
}
