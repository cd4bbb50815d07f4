/*
 * Moves a UFO sideways at 0.15 per time unit; changeDirection sets its heading and sprite angle.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Ufo {
public static boolean left = false;
public static boolean right = true;
	
	public Vector position;
	
	public boolean direction = true;
	
	public int angle = 180;
	
	public Ufo(Vector _position) {
		position = _position;	
	}
	
	public void update(float delta) {
		if(direction == right) {
			position.x+=0.15f*delta;
		}
		else {
			position.x-=0.15f*delta;
		}
	}
	public void changeDirection(boolean _direction) {
		direction = _direction;
		if(direction == right) {
			angle = 180;
		}
		else {
			angle = 0;
		}
		// Every call lowers the UFO by 0.05, even when the direction does not change.
		position.y-=0.05f;
	}
}
