/*
 * Draws the face of a card by sampling one cell of a texture atlas that holds a grid of cards. The
 * vertex shader matches the card-back program. The fragment shader maps the quad's 0..1 texture
 * coordinates into the cell picked by cardIndex, and each cell is cardSize in atlas UV units.
 * use() makes the program current and then loads the matrices, the cell size, the cell index and
 * the texture on unit 0.
 */
package com.braravia.tarot.gameobject;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;
import app.tarot.render.Texture;

public class CardFrontProgram extends ShaderProgram {
	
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
	 * The cell origin is cardIndex * cardSize, and v is flipped. Example: with cardSize (0.1,
	 * 0.2), cardIndex (3, 1) and fTexCoord (0.5, 0.25), uv = (3.5 * 0.1, 1.75 * 0.2) = (0.35,
	 * 0.35).
	 */
	private static final String FRAGMENT_SHADER =
			"precision mediump float;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"uniform sampler2D texture;\n" +
			"uniform vec2 cardSize;\n" +
			"uniform ivec2 cardIndex;\n" +
			"void main(void) {\n" +
				"    vec2 uv = vec2((float(cardIndex.x) + fTexCoord.x) * cardSize.x, (float(cardIndex.y) + (1.0 - fTexCoord.y)) * cardSize.y);\n" +
				"    gl_FragColor = texture2D(texture, uv);\n" +
			"}";
	
	public final int viewProjectionMatrixLocation;
	public final int modelMatrixLocation;
	public final int textureLocation;
	public final int cardSizeLocation;
	public final int cardIndexLocation;
	
	public CardFrontProgram() {	
		super(VERTEX_SHADER, FRAGMENT_SHADER);
		
		viewProjectionMatrixLocation = GLES20.glGetUniformLocation(program, "viewProjectionMatrix");
		modelMatrixLocation = GLES20.glGetUniformLocation(program, "modelMatrix");
		textureLocation = GLES20.glGetUniformLocation(program, "texture");
		cardSizeLocation = GLES20.glGetUniformLocation(program, "cardSize");
		cardIndexLocation = GLES20.glGetUniformLocation(program, "cardIndex");
	}
	
	/**
	 * cardUVSize holds the width and height of one cell in UV units, and cardIndex holds the
	 * cell's column and row. Both values are read from element 0 and element 1.
	 */
	public void use(float[] viewProjectionMatrix, float[] modelMatrix, Texture texture, float[] cardUVSize, int[] cardIndex) {
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(viewProjectionMatrixLocation, 1, false, viewProjectionMatrix, 0);
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, modelMatrix, 0);
		
		GLES20.glUniform2f(cardSizeLocation, cardUVSize[0], cardUVSize[1]);
		GLES20.glUniform2i(cardIndexLocation, cardIndex[0], cardIndex[1]);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		texture.bind();
		GLES20.glUniform1i(textureLocation, 0);
	}
	
}
