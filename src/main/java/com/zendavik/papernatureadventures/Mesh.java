/*
 * Keeps vertex positions, and texture coordinates when asked for, in native-order direct float
 * buffers that the GL10 pointer calls can read. Callers fill the mesh through vertex and texCoord,
 * then call render. render enables the client arrays, points GL at the buffers, draws and turns
 * the same arrays off again, so it leaves no client state enabled behind it.
 */
package com.zendavik.papernatureadventures;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertices with texture coordinates, drawn through the GL10 the mesh was made with.
 */
public class Mesh {

	public enum PrimitiveType {
		TriangleFan(GL10.GL_TRIANGLE_FAN);

		final int glType;

		PrimitiveType(int _glType) {
			glType = _glType;
		}
	}

	GL10 gl;
	FloatBuffer vertices;
	FloatBuffer texCoords;
	int numVertices = 0;
	int numTexCoords = 0;

	public Mesh(GL10 _gl, int maxVertices, boolean hasColors, boolean hasTexCoords, boolean hasNormals) {
		gl = _gl;
		// Three floats per vertex, and two per vertex for texture coordinates, each float taking 4
		// bytes in the direct buffer.
		vertices = allocate(maxVertices * 3);
		if (hasTexCoords) {
			texCoords = allocate(maxVertices * 2);
		}
	}

	static FloatBuffer allocate(int floats) {
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void texCoord(float u, float v) {
		// Absolute puts leave the buffer position at 0, so the pointer calls read from the first
		// vertex; the nth pair lands at floats 2n and 2n+1.
		texCoords.put(numTexCoords * 2, u);
		texCoords.put(numTexCoords * 2 + 1, v);
		numTexCoords++;
	}

	public void vertex(float x, float y, float z) {
		vertices.put(numVertices * 3, x);
		vertices.put(numVertices * 3 + 1, y);
		vertices.put(numVertices * 3 + 2, z);
		numVertices++;
	}

	public void render(PrimitiveType type) {
		render(type, 0, numVertices);
	}

	/**
	 * offset and count are in vertices; offset 8 with count 4 draws vertices 8 to 11, one quad of
	 * a fan-built sheet.
	 */
	public void render(PrimitiveType type, int offset, int count) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		if (texCoords != null) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		}
		gl.glDrawArrays(type.glType, offset, count);
		if (texCoords != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
