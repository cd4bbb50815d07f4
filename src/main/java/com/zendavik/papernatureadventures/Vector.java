package com.zendavik.papernatureadventures;

public class Vector {

	public float x, y, z;

	public Vector(float _x, float _y, float _z) {
		x = _x;
		y = _y;
		z = _z;
	}

	/**
	 * Euclidean distance over all three axes; from (0,0,0) to (3,4,0) it returns 5.
	 */
	public float distance(Vector other) {
		float dx = x - other.x;
		float dy = y - other.y;
		float dz = z - other.z;
		return (float)Math.sqrt(dx*dx + dy*dy + dz*dz);
	}
}
