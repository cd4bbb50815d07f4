/*
 * Holds the player's state and advances it each frame: tilt moves it sideways within -1..1, the
 * jump flag raises it toward 1 or lets it fall back to -0.8, and per-mode timers count down or up.
 * In mode 0 it also spawns a falling diamond once lastDiamant runs out, resetting it to 9, and
 * collects the diamond when within 0.13.
 */
package com.zendavik.papernatureadventures.models;

import com.zendavik.papernatureadventures.Vector;

public class Robotor {
	public boolean jump = false;
	
	public float jumpTime = 0;
		
	public float aliveTime = 5;
	public float playTime = 0;
	public int[] levelFruits = { 5, 5, 1};
	public int[] achievFruits = { 0, 0, 0};
	public int missedFruits = 0;
	public int mode = 0;
	public int level = 0;
	public float finished = 5;
	
	public float lastTaunt = 0;
	
	public int diamants = 0;
	public int fruits = 0;
	public int birds = 0;
	public float lastDiamant = 9;
	public Diamant diamant;
	public float lastUfoShot = 3;
	
	public float freezed = 0;
	public long lastShot = 0;

	public Vector position = new Vector(0, -0.8f, 0);
	
	public void update(float delta, float accel) {

		playTime += delta;
		// Tilt within ±0.1 is ignored as a dead zone.
		if(accel > 0.1f || accel < -0.1f) {
			position.x += 0.35f*accel*delta;
			if (position.x < -1)
				position.x = -1;
			if (position.x > 1)
				position.x = 1;
		}
		if (!jump) {
			if (position.y > -0.8f)
				position.y -= 1.3f * delta;
		} 
		else {
			// The climb slows as jumpTime grows: with jumpTime 0 it is 4·delta, and at 300 it is
			// delta.
			position.y+=delta / ((jumpTime+100)/400);
			if(position.y > 1){
				position.y = 1;
			}
		}
		if(freezed > 0) freezed-=delta;
		lastTaunt-=delta;
		
		if(mode != 0 && mode != 11 && mode != 3) {
			finished-=delta;
		}
		if(mode == 0)aliveTime-=delta;
		else if(mode == 3) aliveTime+=delta;
		
		if(mode == 11) lastUfoShot-=delta;
		
		if(mode == 0) {
			lastDiamant-=delta;
			if(diamant == null) {
				if (lastDiamant < 0) {
					diamant = new Diamant();
					lastDiamant = 9;
				}
			}
			if(diamant != null) {
				diamant.update(delta);
				if(position.distance(diamant.position) < 0.13f) {
					diamants++;
					diamant = null;
				}
			}
		}
	}
}
