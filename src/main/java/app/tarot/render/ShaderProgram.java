/*
 * Compiles a vertex and a fragment shader from source, links them into one GL program and keeps
 * that program's handle together with its position and texture-coordinate attribute locations.
 * Each step checks its GL status and, on failure, reads the info log, deletes that object and
 * throws a RuntimeException carrying the log. Because every call is a GLES 2.0 call, the
 * constructor must run on a thread with a current GL context. It leaves the new program in use.
 */
package app.tarot.render;

import static android.opengl.GLES20.*;

public class ShaderProgram {
	public final int program;
	public int vPositionLocation;
	public int vTexCoordLocation;

	public ShaderProgram(final String vertexShaderCode, final String fragmentShaderCode) {
		final var vertexShader = glCreateShader(GL_VERTEX_SHADER);
		glShaderSource(vertexShader, vertexShaderCode);
		glCompileShader(vertexShader);

		final var statusVS = new int[1];
		glGetShaderiv(vertexShader, GL_COMPILE_STATUS, statusVS, 0);
		if (statusVS[0] != GL_TRUE) {
			final var log = glGetShaderInfoLog(vertexShader);
			glDeleteShader(vertexShader);
			throw new RuntimeException("Error compiling vertex shader: " + log);
		}

		final var fragmentShader = glCreateShader(GL_FRAGMENT_SHADER);
		glShaderSource(fragmentShader, fragmentShaderCode);
		glCompileShader(fragmentShader);

		final var statusFS = new int[1];
		glGetShaderiv(fragmentShader, GL_COMPILE_STATUS, statusFS, 0);
		if (statusFS[0] != GL_TRUE) {
			final var log = glGetShaderInfoLog(fragmentShader);
			glDeleteShader(fragmentShader);
			throw new RuntimeException("Error compiling fragment shader: " + log);
		}

		program = glCreateProgram();
		glAttachShader(program, vertexShader);
		glAttachShader(program, fragmentShader);

		// Make sure that attribute locations are the same everywhere
		glBindAttribLocation(program, 0, "vPosition");
		glBindAttribLocation(program, 1, "vTexCoord");

		glLinkProgram(program);
		// Flagged for deletion, the shaders are freed together with the program.
		glDeleteShader(vertexShader);
		glDeleteShader(fragmentShader);

		final var statusProgram = new int[1];
		glGetProgramiv(program, GL_LINK_STATUS, statusProgram, 0);
		// When linking fails, the program is deleted and the failure is thrown with its log.
		if (statusProgram[0] != GL_TRUE) {
			final var log = glGetProgramInfoLog(program);
			glDeleteProgram(program);
			throw new RuntimeException("Error linking shader program: " + log);
		}

		// The program stays current after construction, so draws with no later glUseProgram go
		// through it.
		glUseProgram(program);

		// These lookups run after a successful link, so they return the bound slots 0 and 1 when
		// the shader uses the attributes, or -1 when it does not use one.
		vPositionLocation = glGetAttribLocation(program, "vPosition");
		vTexCoordLocation = glGetAttribLocation(program, "vTexCoord");
	}
}
