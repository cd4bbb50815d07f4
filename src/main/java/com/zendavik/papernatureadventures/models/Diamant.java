/*
 * Drops a diamond from the top edge at a random x in [-1, 1), falling 0.2 per time unit.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Diamant {
	
	public Vector position = new Vector((float)(-1+Math.random()*2),1,0);
	
	public void update(float delta) {
		position.y-=0.2f * delta;
	}
}
