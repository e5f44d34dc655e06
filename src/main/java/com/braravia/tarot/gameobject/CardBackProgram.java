/*
 * Draws the back of a card by sampling a whole texture across the card quad. The constructor
 * compiles both shaders through ShaderProgram and looks up the uniform locations. use() must be
 * called before Geometry.draw, because it makes this program current and then loads the matrices
 * and the texture.
 */
package com.braravia.tarot.gameobject;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;
import app.tarot.render.Texture;

public class CardBackProgram extends ShaderProgram {
	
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
	private static final String FRAGMENT_SHADER =
			"uniform sampler2D texture;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"void main(void) {\n" +
				"    gl_FragColor = texture2D(texture, fTexCoord);\n" +
			"}";
	
	public final int viewProjectionMatrixLocation;
	public final int modelMatrixLocation;
	public final int textureLocation;
	
	public CardBackProgram() {		
		super(VERTEX_SHADER, FRAGMENT_SHADER);
		
		viewProjectionMatrixLocation = GLES20.glGetUniformLocation(program, "viewProjectionMatrix");
		modelMatrixLocation = GLES20.glGetUniformLocation(program, "modelMatrix");
		textureLocation = GLES20.glGetUniformLocation(program, "texture");
	}
	public void use(float[] viewProjectionMatrix, float[] modelMatrix, Texture texture) {
		// The program has to be current before glUniform calls, because those calls write to the
		// current program.
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(viewProjectionMatrixLocation, 1, false, viewProjectionMatrix, 0);
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, modelMatrix, 0);
		
		// The texture is bound to unit 0, and the sampler uniform is set to 0 to match.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		texture.bind();
		GLES20.glUniform1i(textureLocation, 0);
	}
	
}
