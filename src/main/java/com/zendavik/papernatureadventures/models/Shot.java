/*
 * Moves a projectile straight up or down, comparing direction with the top/bot constants, and
 * flags it dead once it leaves the band -1.2..1.2.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Shot {

public static boolean top = true;
public static boolean bot = false;
	
	public Vector position;
	
	public boolean direction = true;
	float speed = 1;
	
	public boolean dead = false;
	
	public Shot(Vector _position, boolean _direction) {
		this.direction = _direction;
		
		position = _position;	
	}
	
	public void update(float delta) {
		if(direction == top) {
			position.y+=speed*delta;
		}
		else {
			position.y-=speed*delta;
		}
		if(position.y < -1.2f || position.y > 1.2f) {
			dead = true;
		}
	}
}
