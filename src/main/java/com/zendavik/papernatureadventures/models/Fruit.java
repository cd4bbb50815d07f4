/*
 * Drops a fruit from the top edge until it passes y = -0.9, then marks it dead once and records
 * the wall-clock moment in deadTime.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Fruit {

	public Vector position;
	public int id = 0;
	public float speed = 0.5f;
	public float start;
	
	public static float MAX_DEAD_TIME = 2000;
	int angle = 0;
	public boolean dead = false;
	
	public long deadTime = 0;
	
	public Fruit() {
		// x falls in [-0.9, 0.9), and id is 0, 1 or 2.
		float x = (float)(-1+Math.random()*1.8+0.1f);
		position = new Vector(x,1,0);
		id = (int)(Math.random()*3);
	}
	
	public Fruit(int _id,float _speed, float xPos, float _start) {
		
		position = new Vector(xPos,1,0);
		id = _id;
		speed = _speed;
		start = _start;
	}
	public void update(float delta) 
	{
		if(!dead) {
		if(position.y >= -0.9f) {
			position.y-=speed * delta;
		}
		else {
			angle = 90;
			deadTime = System.currentTimeMillis();
			dead = true;
		}
		}
	}
}
