package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Explosion {

	public Vector position;
	/**
	 * Age in seconds; PlayScreen removes the explosion once it passes 1.
	 */
	public float aliveTime = 0;

	public Explosion(Vector _position) {
		position = _position;
	}

	/**
	 * delta is in seconds; nothing here caps the age.
	 */
	public void update(float delta) {
		aliveTime += delta;
	}
}
