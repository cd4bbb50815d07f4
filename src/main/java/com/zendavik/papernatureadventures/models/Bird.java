/*
 * Moves a bird sideways from one screen edge toward the other; update adds speed times elapsed
 * time to x.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Bird {
	
	public float speed;
	public int type = 0;
	public int angle = 0;
	public float start;
	
	public Vector position;
	
	public Bird() {
		// Height falls in [-0.7, 0.7): -1 + 0.3 plus up to 1.4.
		float height = (float)(-1 + Math.random()*1.4 + 0.3f);
		float x;
		if(Math.random() > 0.5) {
			x = 1;
			speed = -0.1f;
			angle = 180;
		}
		else {
			x = -1;
			speed = 0.1f;
		}
		position = new Vector(x,height,0);
	}
	
	public Bird(Vector _position, float _speed, float _start, int _type) {
		this.speed = _speed;
		position = _position;
		start = _start;
		type = _type;
		// Only a bird starting exactly at x = 1 is turned to face left.
		if(position.x == 1) {
			angle = 180;
		}
	}
	
	public void update(float delta) {
		position.x+= speed*delta;
	}
}
