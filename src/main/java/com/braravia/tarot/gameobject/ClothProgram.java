/*
 * Paints the table background, a red radial gradient with per-pixel grain. Positions pass through
 * as clip-space coordinates, so the camera does not move the cloth. The program has no uniforms,
 * and use() only makes it current.
 */
package com.braravia.tarot.gameobject;

import android.opengl.GLES20;

import app.tarot.render.ShaderProgram;

public class ClothProgram extends ShaderProgram {
	
	private static final String VERTEX_SHADER =
			"attribute vec3 vPosition;\n" +
			"attribute vec2 vTexCoord;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"void main(void) {\n" +
				"    fTexCoord = vTexCoord;\n" +
				"    gl_Position = vec4(vPosition, 1.0);\n" +
			"}";
	private static final String FRAGMENT_SHADER =
			"precision highp float;\n" +
			"varying lowp vec2 fTexCoord;\n" +
			"float rand(vec2 n){\n" +
                "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 43758.5453);\n" +
			"}\n" +
			"void main(void) {\n" +
				"    vec3 colorA = vec3(1.0, 0.0, 0.0);\n" +
				"    vec3 colorB = vec3(0.7, 0.0, 0.0);\n" +
				"    vec2 centerPos = vec2(0.5, 0.35);\n" +
				"    float dist = length(centerPos - fTexCoord);\n" +
				
				"    float rnd = rand(gl_FragCoord.xy);\n" +
				
				"    colorA = mix(colorA, vec3(rnd), 0.175);\n" +
                "    colorB = mix(colorB, vec3(rnd), 0.175);\n" +
				
				"    gl_FragColor = mix(vec4(colorA, 1.0), vec4(colorB, 1.0), dist * 2.0);\n" +
			"}";
	
	public ClothProgram() {		
		super(VERTEX_SHADER, FRAGMENT_SHADER);
	}
	
	public void use() {
		GLES20.glUseProgram(program);
	}
	
}
