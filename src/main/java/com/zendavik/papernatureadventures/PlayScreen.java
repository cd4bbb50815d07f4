/*
 * Runs one play session as a full-screen landscape activity. initLevel reads the level number from
 * the launching intent and fills a queue of timed fruits and birds, or sets up the endless or
 * UFO-invasion variant, and an inner GLSurfaceView renderer draws and advances that state once per
 * frame. The renderer's simulate step releases queued items into the live lists, moves and
 * collides everything, switches robo.mode between play and end screens, and writes records and
 * achievement progress to the "settings" preferences. Touch and accelerometer input arrive on the
 * UI thread and change robo and the shot list, while the GL thread reads them; the lock on shots
 * keeps list changes out of the middle of a frame. Looping music follows the stored sound setting
 * and the activity lifecycle.
 */
package com.zendavik.papernatureadventures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendavik.papernatureadventures.models.Bird;
import com.zendavik.papernatureadventures.models.Explosion;
import com.zendavik.papernatureadventures.models.Fruit;
import com.zendavik.papernatureadventures.models.Robotor;
import com.zendavik.papernatureadventures.models.Shot;
import com.zendavik.papernatureadventures.models.Ufo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Implements SensorEventListener itself, so the activity is the object registered with and
 * unregistered from the SensorManager in onResume and onPause.
 */
public class PlayScreen extends Activity implements SensorEventListener {

    /**
     * The surface whose renderer thread does all drawing and simulation; it is paused and resumed
     * together with the activity.
     */
    private GLSurfaceView mGLView;
    /**
     * Latest accelerometer values for three axes, copied in by onSensorChanged. Only index 1 is
     * read, as the tilt passed to robo.update each frame. On a device with no accelerometer
     * nothing is registered, so the array keeps its initial zeros.
     */
    float[] acceleration = new float[3];
    
    /**
     * Player state for the current round. initLevel replaces this object on every start and
     * restart, so any code holding the previous instance would keep working on a finished round.
     */
    Robotor robo = new Robotor();
    /**
     * Birds currently in play: simulate adds random birds on a timer and queued birds from level,
     * and removes birds that are caught or beyond x = ±1.3.
     */
    public ArrayList<Bird> birds = new ArrayList<Bird>();
    /**
     * Fruits currently in play. drawFruits binds fruitsTexture[id], so every id placed here has to
     * lie in 0 to 3.
     */
    public ArrayList<Fruit> fruits = new ArrayList<Fruit>();
    /**
     * Scripted queue of Fruit and Bird objects for the level, consumed from the front by simulate
     * as robo.playTime passes each item's start. It is typed Object because it mixes both classes,
     * and simulate dispatches on the exact runtime class.
     */
    public ArrayList<Object> level = new ArrayList<Object>();
    /**
     * The invasion formation; only initInvader fills it, and simulate and the touch handler pick
     * random members as shot origins.
     */
    public ArrayList<Ufo> ufos = new ArrayList<Ufo>();
    /**
     * Shots flying in both directions in invasion mode. This list is also the lock shared by each
     * frame, tap firing and the menu restart, so it has to remain the same instance; initLevel
     * clears it rather than assigning a new list.
     */
    public ArrayList<Shot> shots = new ArrayList<Shot>();
    /**
     * Explosions spawned where a UFO is hit; updateExplosions drops each one once its aliveTime
     * passes 1.0.
     */
    ArrayList<Explosion> explosions = new ArrayList<Explosion>();
    
    /**
     * Looping music player. It is created in onCreate before initLevel runs, because initLevel
     * calls mp.seekTo, and it is released in onDestroy.
     */
    MediaPlayer mp;
    /**
     * The "settings" preferences hold soundon, the endless and ufoinvasion records, maxlevel,
     * per-level percentages under "lvl"+level, and the achievement counters.
     */
    SharedPreferences settings;
    /**
     * One editor is kept for the whole activity and reused by every write; each write is followed
     * by commit.
     */
    SharedPreferences.Editor editor;

    /**
     * Whether music should play. It is loaded from preferences in onCreate, toggled by the Sound
     * menu item, and consulted again in onResume.
     */
    boolean soundon;
    /**
     * Option menu item ids. onOptionsItemSelected switches on them, so the three values must stay
     * distinct.
     */
    final int PROFILE_ID = 0;
	final int SOUND_ID = 1;
	final int RESTART_ID = 2;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to landscape, so turning the device does not recreate the activity and
        // restart the round.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must come before setContentView below, because the framework rejects window features
        // that are requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//disable title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//fullscreen

        // The flag keeps the display awake during play. This matters because tilt input produces
        // no touch events to reset the screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//keep screen on
        
        //Create Screen
        mGLView = new GLSurfaceView(this);
        // The renderer runs on the GL thread and shares the lists and robo with the UI thread;
        // each frame holds the lock on shots, which a tap's shots and a restart also take.
        mGLView.setRenderer(new Renderer());
        
        // The GL surface is the entire content view. Because of that, every touch on the screen
        // reaches onTouchEvent.
        setContentView(mGLView);
        
        //get Settings
        settings = getSharedPreferences("settings", MODE_PRIVATE);
        // Taken once here and shared by the menu handler and by the GL-thread code in simulate and
        // addAchievments.
        editor = settings.edit();
        // Music is on unless the player has turned it off before.
        soundon = settings.getBoolean("soundon", true);
        
        // Must exist before initLevel, which rewinds it, and before the resume and pause handlers,
        // which start and pause it.
        mp = MediaPlayer.create(this, R.raw.bitshift);
        mp.setVolume(75.0f, 75.0f);
        // Looping lets a round longer than the track keep its music; initLevel rewinds it on every
        // restart.
        mp.setLooping(true);
        if(soundon) {
        	mp.start(); 
        }
        // Builds the first round, using the intent's "level" extra, or 0 when that extra is
        // absent.
        initLevel();
        
    }
    
    /**
     * Lays out 15 columns by 5 rows, 75 UFOs in all. x runs from -0.8 to 0.6 in steps of 0.1, and
     * y runs from 0.9 down to 0.1 in steps of 0.2. For example, column 3, row 2 sits at (-0.5,
     * 0.5).
     */
    public void initInvader() {
    	for (int x=0; x<15; x++) {
    		for (int y=0; y<5; y++) {
    			ufos.add(new Ufo(new Vector(-0.8f+x*0.1f,0.9f-y*0.2f,0)));
    		}
    	}
    }
    
    /**
     * Resets a round to its start: a fresh Robotor, empty lists, and music rewound; then the case
     * for the level fills the queue and sets the starting clock and the per-id fruit targets.
     * Apart from onCreate, every caller holds the lock on shots: the menu takes it explicitly, and
     * simulate already runs inside the frame's lock. A level number without a case gets an empty
     * queue and keeps the new Robotor's default values.
     */
    public void initLevel() {
    	robo = new Robotor();
    	// The level is read from the intent again on every call, so a restart always replays the
    	// level this activity was launched with.
    	robo.level = getIntent().getIntExtra("level", 0);
    	// Clearing the queue first discards any entries the previous round had not yet released,
    	// so they cannot mix with the new script.
    	level.clear();
        fruits.clear();
        birds.clear();
        ufos.clear();
        shots.clear();
        explosions.clear();
        // Rewinds the music so each round starts the track from the beginning, whether or not it
        // is currently playing.
        mp.seekTo(0);
        //load level
        switch (robo.level) {
        // Invasion variant: mode 11 and the 75-ship formation, with no queued fruits and all-zero
        // targets. The clock starts at 0.
        case -2:
        	robo.aliveTime = 0.0f;
        	robo.levelFruits = new int[]{ 0,0,0 };
        	robo.mode = 11;
        	initInvader();
        break;
        // Endless variant: mode 3 and no queue. simulate instead spawns pairs of id 3 fruits, and
        // the aliveTime reached when a live one touches the robot is what gets saved as the
        // endless record.
        case -1:
        	robo.aliveTime = 0.0f;
        	robo.levelFruits = new int[]{ 0,0,0 };
        	robo.mode = 3;
        break;
        // Each scripted level adds entries whose last argument rises down the list. simulate only
        // ever checks the head of the queue, so an entry placed out of order holds back everything
        // after it until its own time comes. Entries that share a time leave one per frame.
        case 0:
        	level.add(new Fruit(0,0.4f, -0.55f, 1.0f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.4f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.8f));
        	level.add(new Fruit(0,0.4f, 0.65f, 2.75f));
        	level.add(new Fruit(0,0.4f, 0.65f, 3.15f));
        	level.add(new Fruit(0,0.4f, 0.65f, 3.55f));
        	level.add(new Fruit(0,0.4f, -0.55f, 4.25f));
        	level.add(new Fruit(0,0.4f, -0.55f, 4.65f));
        	level.add(new Fruit(0,0.4f, -0.55f, 5.05f));
        	// Seven id 1 fruits in one row, 0.1 apart from x -0.35 to 0.25, all released at the
        	// same scripted time.
        	level.add(new Fruit(1,0.2f, -0.35f, 5.50f));
        	level.add(new Fruit(1,0.2f, -0.25f, 5.50f));
        	level.add(new Fruit(1,0.2f, -0.15f, 5.50f));
        	level.add(new Fruit(1,0.2f, -0.05f, 5.50f));
        	level.add(new Fruit(1,0.2f, 0.05f, 5.50f));
        	level.add(new Fruit(1,0.2f, 0.15f, 5.50f));
        	level.add(new Fruit(1,0.2f, 0.25f, 5.50f));
        	
        	level.add(new Fruit(1,0.2f, -0.35f, 6.10f));
        	level.add(new Fruit(2,0.2f, -0.25f, 6.10f));
        	level.add(new Fruit(2,0.2f, -0.15f, 6.10f));
        	level.add(new Fruit(2,0.2f, -0.05f, 6.10f));
        	level.add(new Fruit(2,0.2f, 0.05f, 6.10f));
        	level.add(new Fruit(2,0.2f, 0.15f, 6.10f));
        	level.add(new Fruit(1,0.2f, 0.25f, 6.10f));
        	
        	level.add(new Fruit(1,0.2f, -0.35f, 6.70f));
        	level.add(new Fruit(1,0.2f, -0.25f, 6.70f));
        	level.add(new Fruit(1,0.2f, -0.15f, 6.70f));
        	level.add(new Fruit(1,0.2f, -0.05f, 6.70f));
        	level.add(new Fruit(1,0.2f, 0.05f, 6.70f));
        	level.add(new Fruit(1,0.2f, 0.15f, 6.70f));
        	level.add(new Fruit(1,0.2f, 0.25f, 6.70f));
        	
        	// Starting value of the countdown that drawText shows at the top left; in mode 0 the
        	// round is lost once it reaches zero or below.
        	robo.aliveTime = 12f;
        	// Targets for ids 0, 1 and 2. They equal the fruits queued above: nine id 0, sixteen
        	// id 1 and five id 2. Each catch lowers the matching entry, and the round is won when
        	// all three are at or below zero, so these numbers must be kept in step with the list
        	// when it is edited.
        	robo.levelFruits = new int[]{ 9,16,5 };
        break;
        // Level 1 scatters single fruits of all three ids across the width, mostly a quarter
        // second apart, instead of the rows used in level 0.
        case 1:
        	level.add(new Fruit(0,0.4f, -0.55f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.75f, 1.75f));
        	level.add(new Fruit(0,0.4f, -0.65f, 2.25f));
        	level.add(new Fruit(1,0.4f, -0.45f, 2.25f));
        	level.add(new Fruit(2,0.4f, -0.45f, 2.75f));
        	level.add(new Fruit(2,0.4f, -0.15f, 2.75f));
        	level.add(new Fruit(0,0.4f, -0.15f, 3.50f));
        	level.add(new Fruit(0,0.4f, 0.15f, 3.50f));
        	level.add(new Fruit(0,0.4f, 0.35f, 4.0f));
        	level.add(new Fruit(0,0.4f, 0.05f, 4.25f));
        	level.add(new Fruit(1,0.4f, 0.65f, 4.50f));
        	level.add(new Fruit(2,0.4f, 0.45f, 5.0f));
        	level.add(new Fruit(0,0.4f, 0.75f, 5.25f));
        	level.add(new Fruit(0,0.4f, 0.95f, 5.50f));
        	level.add(new Fruit(0,0.4f, 0.85f, 6.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 6.50f));
        	level.add(new Fruit(0,0.4f, 0.25f, 7.0f));
        	level.add(new Fruit(1,0.4f, 0.65f, 7.0f));
        	level.add(new Fruit(2,0.4f, 0.45f, 7.25f));
        	level.add(new Fruit(0,0.4f, 0.65f, 7.25f));
        	level.add(new Fruit(1,0.4f, 0.25f, 7.50f));
        	level.add(new Fruit(1,0.4f, 0.05f, 8.0f));
        	level.add(new Fruit(2,0.4f, 0.35f, 8.0f));
        	level.add(new Fruit(0,0.4f, 0.05f, 8.50f));
        	level.add(new Fruit(0,0.4f, 0.25f, 8.50f));
        	level.add(new Fruit(2,0.4f, -0.65f, 8.75f));
        	level.add(new Fruit(1,0.4f, -0.25f, 9.0f));
        	level.add(new Fruit(0,0.4f, -0.55f, 9.50f));
        	level.add(new Fruit(1,0.4f, -0.35f, 9.75f));
        	level.add(new Fruit(0,0.4f, -0.85f, 10.0f));
        	level.add(new Fruit(0,0.4f, -0.95f, 10.5f));
        	level.add(new Fruit(2,0.4f, -0.75f, 11.25f));
        	level.add(new Fruit(1,0.4f, -0.55f, 11.50f));
        	level.add(new Fruit(0,0.4f, -0.75f, 12f));
        	level.add(new Fruit(1,0.4f, -0.15f, 12f));
        	level.add(new Fruit(0,0.4f, -0.35f, 12.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 12.75f));
        	level.add(new Fruit(1,0.4f, -0.15f, 13.00f));
        	level.add(new Fruit(2,0.4f, 0.05f, 13.25f));
        	level.add(new Fruit(0,0.4f, 0.55f, 13.5f));
        	level.add(new Fruit(1,0.4f, 0.35f, 13.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 14f));
        	level.add(new Fruit(0,0.4f, 0.75f, 14.75f));
        	level.add(new Fruit(0,0.4f, 0.35f, 15.0f));
        	level.add(new Fruit(2,0.4f, 0.45f, 15.5f));
        	level.add(new Fruit(0,0.4f, 0.95f, 15.5f));
        	level.add(new Fruit(1,0.4f, 0.65f, 15.75f));
        	level.add(new Fruit(1,0.4f, 0.35f, 16.75f));
        	level.add(new Fruit(0,0.4f, -0.05f, 17f));
        	level.add(new Fruit(0,0.4f, 0.05f, 17.5f));
        	level.add(new Fruit(1,0.4f, -0.35f, 17.75f));
        	level.add(new Fruit(0,0.4f, 0.35f, 18.0f));
        	level.add(new Fruit(2,0.4f, -0.15f, 18.25f));
        	level.add(new Fruit(0,0.4f, -0.85f, 18.75f));
        	level.add(new Fruit(2,0.4f, -0.55f, 18.75f));
        	level.add(new Fruit(1,0.4f, -0.75f, 20f));
        	level.add(new Fruit(2,0.4f, -0.95f, 20.5f));
        	level.add(new Fruit(1,0.4f, -0.45f, 21f));
        	level.add(new Fruit(2,0.4f, -0.55f, 21.5f));
        	level.add(new Fruit(1,0.4f, -0.45f, 22.25f));
        	level.add(new Fruit(2,0.4f, -0.05f, 22.5f));
        	level.add(new Fruit(2,0.4f, 0.35f, 23.0f));
        	level.add(new Fruit(2,0.4f, -0.15f, 23.25f));
        	level.add(new Fruit(1,0.4f, 0.15f, 23.50f));
        	level.add(new Fruit(0,0.4f, 0.85f, 23.75f));
        	
        	// Twenty-five seconds on the clock for a queue whose final entry is released at 23.75.
        	robo.aliveTime = 25.0f;
        	robo.levelFruits = new int[]{ 29,16,14 };
        break;
        // Level 2 is two diagonal runs of fourteen id 0 fruits. Each step moves 0.1 to the right
        // and 0.3 later, and between the runs there are fourteen id 1 fruits placed in pairs.
        case 2:
        	level.add(new Fruit(0,0.4f, -0.80f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.70f, 1.80f));
        	level.add(new Fruit(0,0.4f, -0.60f, 2.10f));
        	level.add(new Fruit(0,0.4f, -0.50f, 2.40f));
        	level.add(new Fruit(0,0.4f, -0.40f, 2.70f));
        	level.add(new Fruit(0,0.4f, -0.30f, 3.00f));
        	level.add(new Fruit(0,0.4f, -0.20f, 3.30f));
        	level.add(new Fruit(0,0.4f, -0.10f, 3.60f));
        	level.add(new Fruit(0,0.4f, -0.00f, 3.90f));
        	level.add(new Fruit(0,0.4f, 0.10f, 4.20f));
        	level.add(new Fruit(0,0.4f, 0.20f, 4.50f));
        	level.add(new Fruit(0,0.4f, 0.30f, 4.80f));
        	level.add(new Fruit(0,0.4f, 0.40f, 5.10f));
        	level.add(new Fruit(0,0.4f, 0.50f, 5.40f));
        	
        	level.add(new Fruit(1,0.4f, -0.20f, 6.0f));
        	level.add(new Fruit(1,0.4f, -0.30f, 6.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.20f, 6.5f));
        	level.add(new Fruit(1,0.4f, 0.30f, 6.5f));
        	
        	level.add(new Fruit(1,0.4f, -0.80f, 7.0f));
        	level.add(new Fruit(1,0.4f, -0.70f, 7.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.80f, 7.5f));
        	level.add(new Fruit(1,0.4f, 0.70f, 7.5f));
        	
        	level.add(new Fruit(1,0.4f, -0.20f, 8.0f));
        	level.add(new Fruit(1,0.4f, -0.30f, 8.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.20f, 9.0f));
        	level.add(new Fruit(1,0.4f, 0.30f, 9.0f));
        	
        	level.add(new Fruit(1,0.4f, -0.80f, 10.0f));
        	level.add(new Fruit(1,0.4f, -0.70f, 10.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.80f, 10.0f));
        	level.add(new Fruit(1,0.4f, 0.70f, 10.0f));
        	level.add(new Fruit(0,0.4f, -0.80f, 11.50f));
        	level.add(new Fruit(0,0.4f, -0.70f, 11.80f));
        	level.add(new Fruit(0,0.4f, -0.60f, 12.10f));
        	level.add(new Fruit(0,0.4f, -0.50f, 12.40f));
        	level.add(new Fruit(0,0.4f, -0.40f, 12.70f));
        	level.add(new Fruit(0,0.4f, -0.30f, 13.00f));
        	level.add(new Fruit(0,0.4f, -0.20f, 13.30f));
        	level.add(new Fruit(0,0.4f, -0.10f, 13.60f));
        	level.add(new Fruit(0,0.4f, -0.00f, 13.90f));
        	level.add(new Fruit(0,0.4f, 0.10f, 14.20f));
        	level.add(new Fruit(0,0.4f, 0.20f, 14.50f));
        	level.add(new Fruit(0,0.4f, 0.30f, 14.80f));
        	level.add(new Fruit(0,0.4f, 0.40f, 15.10f));
        	level.add(new Fruit(0,0.4f, 0.50f, 15.40f));
        	
        	robo.aliveTime = 16.0f;
        	// Matches the queue: 14 + 14 id 0 fruits, 14 id 1 fruits and no id 2, so the third
        	// target is already met at the start.
        	robo.levelFruits = new int[]{ 28,14,0 };
        break;
        // Level 3 opens with a cluster of fruits spread over the first three seconds, in which
        // several share a release time.
        case 3:
        	level.add(new Fruit(0,0.4f, -0.75f, 1.00f));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 1.25f));
        	level.add(new Fruit(2,0.4f, -0.65f, 1.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 1.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 1.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 1.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 1.25f));
        	
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.65f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.45f, 1.50f));
        	level.add(new Fruit(2,0.4f, 0.35f, 1.50f));
        	level.add(new Fruit(0,0.4f, 0.45f, 1.50f));
        	
        	level.add(new Fruit(0,0.4f, 0.45f, 1.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 2.0f));
        	level.add(new Fruit(0,0.4f, -0.15f, 2.0f));
        	level.add(new Fruit(0,0.4f, -0.05f, 2.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 2.25f));
        	level.add(new Fruit(0,0.4f, 0.65f, 2.25f));
        	
        	level.add(new Fruit(0,0.4f, 0.65f, 2.50f));
        	
        	level.add(new Fruit(0,0.4f, 0.55f, 2.75f));
        	level.add(new Fruit(0,0.4f, 0.65f, 2.75f));
        	
        	level.add(new Fruit(1,0.4f, -0.75f, 4.0f));
        	level.add(new Fruit(1,0.4f, -0.65f, 4.0f));
        	level.add(new Fruit(1,0.4f, -0.55f, 4.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.25f, 4.50f));
        	level.add(new Fruit(1,0.4f, 0.35f, 4.50f));
        	level.add(new Fruit(1,0.4f, 0.45f, 4.50f));
        	level.add(new Fruit(2,0.4f, -0.05f, 5.25f));
        	
        	level.add(new Fruit(1,0.4f, 0.45f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.55f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.65f, 5.75f));
        	
        	level.add(new Fruit(1,0.4f, -0.75f, 6.25f));
        	level.add(new Fruit(1,0.4f, -0.65f, 6.25f));
        	level.add(new Fruit(1,0.4f, -0.55f, 6.25f));
        	
        	level.add(new Fruit(1,0.4f, -0.15f, 6.75f));
        	level.add(new Fruit(1,0.4f, -0.05f, 6.75f));
        	level.add(new Fruit(1,0.4f, 0.05f, 6.75f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 7.50f));
        	level.add(new Fruit(1,0.4f, -0.55f, 7.75f));
        	level.add(new Fruit(1,0.4f, -0.45f, 7.75f));
        	level.add(new Fruit(1,0.4f, -0.35f, 7.75f));
        	
        	level.add(new Fruit(1,0.4f, 0.35f, 8.25f));
        	level.add(new Fruit(1,0.4f, 0.45f, 8.25f));
        	level.add(new Fruit(1,0.4f, 0.55f, 8.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.55f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.45f, 9.25f));
        	
        	level.add(new Fruit(1,0.4f, 0.25f, 9.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 9.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.65f, 9.50f));
        	level.add(new Fruit(1,0.4f, -0.35f, 9.50f));
        	level.add(new Fruit(1,0.4f, 0.15f, 9.50f));
        	level.add(new Fruit(0,0.4f, 0.45f, 9.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 9.75f));
        	level.add(new Fruit(1,0.4f, -0.25f, 9.75f));
        	level.add(new Fruit(1,0.4f, 0.05f, 9.75f));
        	level.add(new Fruit(0,0.4f, 0.55f, 9.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 10.50f));
        	level.add(new Fruit(0,0.4f, 0.25f, 10.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 10.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 10.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 11.0f));
        	level.add(new Fruit(0,0.4f, -0.15f, 11.0f));
        	level.add(new Fruit(0,0.4f, -0.05f, 11.0f));
        	level.add(new Fruit(0,0.4f, 0.05f, 11.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 12.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 12.25f));

        	level.add(new Fruit(0,0.4f, -0.25f, 12.5f));
        	level.add(new Fruit(0,0.4f, 0.05f, 12.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 12.75f));
        	level.add(new Fruit(0,0.4f, 0.05f, 12.75f));

        	level.add(new Fruit(0,0.4f, -0.05f, 13.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 13.25f));

        	level.add(new Fruit(0,0.4f, -0.25f, 13.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 13.75f));

        	level.add(new Fruit(0,0.4f, -0.35f, 14.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 14.25f));
        	level.add(new Fruit(0,0.4f, -0.15f, 14.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 14.50f));
        	level.add(new Fruit(2,0.4f, 0.45f, 14.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 14.75f));

        	level.add(new Fruit(0,0.4f, -0.05f, 15.00f));
        	
        	level.add(new Fruit(2,0.4f, -0.75f, 16.00f));

        	level.add(new Fruit(1,0.4f, -0.75f, 16.50f));
        	level.add(new Fruit(1,0.4f, -0.45f, 16.50f));
        	level.add(new Fruit(1,0.4f, -0.05f, 16.50f));
        	level.add(new Fruit(1,0.4f, 0.35f, 16.50f));
        	level.add(new Fruit(1,0.4f, 0.75f, 16.50f));
        	
        	level.add(new Fruit(1,0.4f, -0.65f, 17.25f));
        	level.add(new Fruit(1,0.4f, -0.25f, 17.25f));
        	level.add(new Fruit(1,0.4f, 0.15f, 17.25f));
        	level.add(new Fruit(1,0.4f, 0.55f, 17.25f));
        	
        	// A full-width row of twenty id 2 fruits at one release time. They are built with 0.1
        	// as the second argument, where most fruits in this level use 0.4.
        	level.add(new Fruit(2,0.1f, -0.95f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.85f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.75f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.65f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.55f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.45f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.35f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.25f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.15f, 18.75f));
        	level.add(new Fruit(2,0.1f, -0.05f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.05f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.15f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.25f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.35f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.45f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.55f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.65f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.75f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.85f, 18.75f));
        	level.add(new Fruit(2,0.1f, 0.95f, 18.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.95f, 19.00f));
        	level.add(new Fruit(0,0.4f, -0.85f, 19.25f));
        	level.add(new Fruit(0,0.4f, -0.75f, 19.50f));
        	level.add(new Fruit(0,0.4f, -0.65f, 19.75f));
        	level.add(new Fruit(0,0.4f, -0.55f, 20.00f));
        	level.add(new Fruit(0,0.4f, -0.45f, 20.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 20.50f));
        	level.add(new Fruit(0,0.4f, -0.25f, 20.75f));
        	level.add(new Fruit(0,0.4f, -0.15f, 21.00f));
        	level.add(new Fruit(0,0.4f, -0.05f, 21.25f));
        	level.add(new Fruit(0,0.4f, 0.05f, 21.50f));
        	level.add(new Fruit(0,0.4f, 0.15f, 21.75f));
        	level.add(new Fruit(0,0.4f, 0.25f, 22.00f));
        	level.add(new Fruit(0,0.4f, 0.35f, 22.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 22.50f));
        	level.add(new Fruit(0,0.4f, 0.55f, 22.75f));
        	level.add(new Fruit(0,0.4f, 0.65f, 23.00f));
        	level.add(new Fruit(0,0.4f, 0.75f, 23.25f));
        	level.add(new Fruit(0,0.4f, 0.85f, 23.50f));
        	level.add(new Fruit(0,0.4f, 0.95f, 23.75f));
        	
        	robo.aliveTime = 23.0f;
        	// Targets for this level's ids 0, 1 and 2; as in every scripted case, only catches of
        	// that id reduce them.
        	robo.levelFruits = new int[]{ 65,20,26 };
        break;
        // Level 4 builds vertical columns by repeating one x position at successive quarter
        // seconds.
        case 4:
        	level.add(new Fruit(0,0.4f, -0.55f, 1.00f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.25f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.75f));
        	level.add(new Fruit(0,0.4f, -0.55f, 2.00f));
        	level.add(new Fruit(0,0.4f, -0.15f, 2.00f));
        	level.add(new Fruit(0,0.4f, -0.55f, 2.25f));
        	level.add(new Fruit(0,0.4f, -0.15f, 2.25f));
        	level.add(new Fruit(0,0.4f, -0.15f, 2.50f));
        	level.add(new Fruit(0,0.4f, -0.15f, 2.75f));
        	level.add(new Fruit(0,0.4f, -0.15f, 3.00f));
        	level.add(new Fruit(0,0.4f, 0.25f, 3.00f));
        	level.add(new Fruit(0,0.4f, -0.15f, 3.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 3.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 3.50f));
        	level.add(new Fruit(0,0.4f, 0.25f, 3.75f));
        	level.add(new Fruit(0,0.4f, 0.25f, 4.00f));
        	level.add(new Fruit(0,0.4f, 0.25f, 4.25f));
        	
        	level.add(new Fruit(1,0.4f, -0.55f, 5.75f));
        	level.add(new Fruit(1,0.4f, -0.45f, 5.75f));
        	level.add(new Fruit(1,0.4f, -0.35f, 5.75f));
        	level.add(new Fruit(1,0.4f, -0.25f, 5.75f));
        	level.add(new Fruit(1,0.4f, -0.15f, 5.75f));
        	level.add(new Fruit(0,0.4f, -0.05f, 5.75f));
        	level.add(new Fruit(0,0.4f, 0.05f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.15f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.25f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.35f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.45f, 5.75f));
        	level.add(new Fruit(1,0.4f, 0.55f, 5.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 7.0f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 7.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.25f));

        	level.add(new Fruit(0,0.4f, -0.15f, 7.50f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 7.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.75f));
        	
        	
        	level.add(new Fruit(1,0.4f, -0.55f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.55f, 9.5f));
        	level.add(new Fruit(1,0.4f, -0.55f, 9.75f));
        	level.add(new Fruit(1,0.4f, -0.55f, 10.0f));
        	level.add(new Fruit(1,0.4f, -0.55f, 10.25f));
        	level.add(new Fruit(1,0.4f, -0.55f, 10.50f));
        	level.add(new Fruit(1,0.4f, -0.55f, 10.75f));
        	level.add(new Fruit(1,0.4f, -0.55f, 11f));
        	level.add(new Fruit(1,0.4f, -0.55f, 11.25f));
        	level.add(new Fruit(1,0.4f, 0.25f, 11.25f));
        	
        	level.add(new Fruit(1,0.4f, -0.55f, 11.50f));
        	level.add(new Fruit(1,0.4f, 0.25f, 11.50f));
        	
        	level.add(new Fruit(1,0.4f, 0.25f, 11.75f));
        	level.add(new Fruit(1,0.4f, 0.25f, 12.0f));
        	level.add(new Fruit(1,0.4f, 0.25f, 12.25f));
        	level.add(new Fruit(1,0.4f, 0.25f, 12.50f));
        	level.add(new Fruit(1,0.4f, 0.25f, 12.75f));
        	level.add(new Fruit(1,0.4f, 0.25f, 13.00f));
        	level.add(new Fruit(1,0.4f, 0.25f, 13.25f));
        	level.add(new Fruit(1,0.4f, 0.25f, 13.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 14.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 14.25f));
        	level.add(new Fruit(0,0.4f, -0.25f, 14.25f));
        	level.add(new Fruit(0,0.4f, -0.15f, 14.25f));
        	level.add(new Fruit(0,0.4f, -0.05f, 14.25f));
        	level.add(new Fruit(0,0.4f, 0.05f, 14.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 14.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 14.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 14.25f));

        	level.add(new Fruit(0,0.4f, -0.45f, 14.50f));
        	level.add(new Fruit(0,0.4f, 0.35f, 14.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 14.75f));
        	level.add(new Fruit(0,0.4f, 0.35f, 14.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 15.00f));
        	level.add(new Fruit(0,0.4f, 0.35f, 15.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 15.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 15.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.65f, 16.00f));
        	level.add(new Fruit(0,0.4f, -0.65f, 16.25f));
        	level.add(new Fruit(0,0.4f, -0.65f, 16.50f));
        	level.add(new Fruit(0,0.4f, -0.65f, 16.75f));
        	level.add(new Fruit(2,0.4f, -0.25f, 16.75f));
        	level.add(new Fruit(2,0.4f, 0.25f, 16.75f));
        	
        	level.add(new Fruit(2,0.4f, -0.25f, 17.00f));
        	level.add(new Fruit(2,0.4f, 0.25f, 17.00f));
        	
        	
        	level.add(new Fruit(2,0.4f, -0.25f, 17.25f));
        	level.add(new Fruit(2,0.4f, 0.25f, 17.25f));
        	
        	level.add(new Fruit(2,0.4f, -0.25f, 17.50f));
        	level.add(new Fruit(2,0.4f, 0.25f, 17.50f));
        	
        	level.add(new Fruit(2,0.4f, -0.25f, 17.75f));
        	level.add(new Fruit(2,0.4f, 0.25f, 17.75f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 18.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 18.75f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 19.00f));
        	level.add(new Fruit(2,0.4f, 0.05f, 19.00f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 19.25f));
        	level.add(new Fruit(2,0.4f, 0.05f, 19.25f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 19.50f));
        	level.add(new Fruit(2,0.4f, 0.05f, 19.50f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 19.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 19.75f));

        	
        	
        	
        	
        	
        	// A closing row of twenty id 0 fruits spanning x -0.95 to 0.95, built with 0.2 as the
        	// second argument.
        	level.add(new Fruit(0,0.2f, -0.95f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.85f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.75f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.65f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.55f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.45f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.35f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.25f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.15f, 21.00f));
        	level.add(new Fruit(0,0.2f, -0.05f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.05f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.15f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.25f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.35f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.45f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.55f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.65f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.75f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.85f, 21.00f));
        	level.add(new Fruit(0,0.2f, 0.95f, 21.00f));
        	
        	robo.aliveTime = 21.0f;
        	// Targets for level 4; simulate ends the round in mode 0 as soon as all three reach
        	// zero, even if queued fruits remain.
        	robo.levelFruits = new int[]{ 69,30,20 };
        break;
        // Level 5 traces zigzag lines of single fruits and contains the only scripted Bird.
        case 5:
        	level.add(new Fruit(0,0.4f, -0.65f, 0.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.55f, 1.00f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 1.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 1.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 1.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 2.00f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 2.25f));
        	
        	level.add(new Fruit(0,0.4f, 0.05f, 2.5f));
        	
        	level.add(new Fruit(0,0.4f, 0.15f, 2.75f));
        	level.add(new Fruit(0,0.4f, 0.75f, 2.75f));
        	
        	level.add(new Fruit(0,0.4f, 0.25f, 3.0f));
        	level.add(new Fruit(0,0.4f, 0.65f, 3.0f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 3.25f));
        	level.add(new Fruit(0,0.4f, 0.55f, 3.25f));
        	
        	level.add(new Fruit(0,0.4f, 0.45f, 3.5f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 3.75f));
        	level.add(new Fruit(0,0.4f, 0.55f, 3.75f));
        	
        	level.add(new Fruit(0,0.4f, 0.25f, 4.0f));
        	level.add(new Fruit(0,0.4f, 0.65f, 4.0f));
        	
        	level.add(new Fruit(0,0.4f, 0.15f, 4.25f));
        	
        	level.add(new Fruit(0,0.4f, 0.05f, 4.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 4.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.15f, 5.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 5.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.35f, 5.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 5.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.54f, 6.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.64f, 6.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 6.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 6.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 7.0f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.0f));

        	level.add(new Fruit(0,0.4f, -0.25f, 7.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.25f));

        	level.add(new Fruit(0,0.4f, -0.25f, 7.5f));
        	level.add(new Fruit(2,0.4f, -0.05f, 7.5f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.5f));

        	level.add(new Fruit(0,0.4f, -0.25f, 7.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 7.75f));
        	
        	// The only queued Bird. simulate moves it into birds once its start is passed, the
        	// same way it releases fruits, so it appears at a scripted point rather than on the
        	// random bird timer. It occupies a queue slot and is subject to the same ordering as
        	// the fruits around it.
        	level.add(new Bird(new Vector(-1,0.5f,0),0.2f,1.0f,1));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 8.0f));
        	level.add(new Fruit(0,0.4f, 0.15f, 8.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 8.25f));
        	level.add(new Fruit(0,0.4f, 0.15f, 8.25f));

        	level.add(new Fruit(1,0.4f, -0.64f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.54f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.45f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.35f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.25f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.15f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.05f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.05f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.15f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.25f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.35f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.45f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.55f, 9.25f));
        	level.add(new Fruit(1,0.4f, 0.65f, 9.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.95f, 10.50f));
        	level.add(new Fruit(0,0.4f, -0.35f, 10.50f));

        	level.add(new Fruit(0,0.4f, -0.05f, 10.75f));
        	level.add(new Fruit(0,0.4f, 0.15f, 10.75f));
        	level.add(new Fruit(0,0.4f, 0.45f, 10.75f));

        	level.add(new Fruit(0,0.4f, -0.75f, 11.0f));
        	level.add(new Fruit(0,0.4f, 0.55f, 11.0f));
        	level.add(new Fruit(0,0.4f, 0.85f, 11.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 11.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 11.25f));

        	level.add(new Fruit(0,0.4f, -0.35f, 11.5f));
        	level.add(new Fruit(0,0.4f, -0.25f, 11.5f));
        	level.add(new Fruit(0,0.4f, 0.65f, 11.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.05f, 11.75f));
        	level.add(new Fruit(0,0.4f, 0.25f, 11.75f));
        	level.add(new Fruit(0,0.4f, 0.45f, 11.75f));
        	level.add(new Fruit(0,0.4f, 0.95f, 11.75f));
        	
        	level.add(new Fruit(0,0.4f, 0.75f, 12.0f));

        	level.add(new Fruit(0,0.4f, -0.45f, 12.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 12.25f));
        	level.add(new Fruit(2,0.4f, 0.05f, 12.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 12.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 12.25f));

        	level.add(new Fruit(0,0.4f, -0.95f, 12.50f));
        	level.add(new Fruit(0,0.4f, -0.15f, 12.50f));

        	level.add(new Fruit(0,0.4f, 0.95f, 13.0f));

        	level.add(new Fruit(0,0.4f, -0.85f, 13.25f));
        	level.add(new Fruit(0,0.4f, -0.45f, 13.25f));
        	level.add(new Fruit(0,0.4f, -0.15f, 13.25f));
        	level.add(new Fruit(0,0.4f, 0.35f, 13.25f));
        	
        	level.add(new Fruit(1,0.4f, -0.85f, 14.50f));

        	level.add(new Fruit(1,0.4f, -0.75f, 15.50f));
        	level.add(new Fruit(1,0.4f, -0.54f, 15.50f));
        	level.add(new Fruit(1,0.4f, 0.05f, 15.50f));
        	
        	level.add(new Fruit(1,0.4f, -0.35f, 15.75f));
        	level.add(new Fruit(1,0.4f, -0.15f, 15.75f));
        	level.add(new Fruit(1,0.4f, 0.25f, 15.75f));
        	
        	level.add(new Fruit(2,0.4f, -0.54f, 16.0f));
        	
        	level.add(new Fruit(1,0.4f, -0.75f, 16.25f));
        	level.add(new Fruit(1,0.4f, -0.25f, 16.25f));
        	
        	level.add(new Fruit(1,0.4f, -0.54f, 16.50f));
        	level.add(new Fruit(1,0.4f, 0.05f, 16.50f));

        	level.add(new Fruit(0,0.4f, 0.35f, 18.00f));
        	level.add(new Fruit(0,0.4f, 0.45f, 18.00f));
        	level.add(new Fruit(0,0.4f, 0.55f, 18.00f));
        	level.add(new Fruit(0,0.4f, 0.65f, 18.00f));
        	level.add(new Fruit(0,0.4f, 0.75f, 18.00f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 18.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 18.25f));
        	level.add(new Fruit(0,0.4f, 0.55f, 18.25f));
        	level.add(new Fruit(0,0.4f, 0.65f, 18.25f));
        	level.add(new Fruit(0,0.4f, 0.75f, 18.25f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 18.50f));
        	level.add(new Fruit(0,0.4f, 0.45f, 18.50f));
        	level.add(new Fruit(2,0.4f, 0.55f, 18.50f));
        	level.add(new Fruit(0,0.4f, 0.65f, 18.50f));
        	level.add(new Fruit(0,0.4f, 0.75f, 18.50f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 18.75f));
        	level.add(new Fruit(0,0.4f, 0.45f, 18.75f));
        	level.add(new Fruit(0,0.4f, 0.55f, 18.75f));
        	level.add(new Fruit(0,0.4f, 0.65f, 18.75f));
        	level.add(new Fruit(0,0.4f, 0.75f, 18.75f));
        	
        	level.add(new Fruit(0,0.4f, 0.35f, 19));
        	level.add(new Fruit(0,0.4f, 0.45f, 19));
        	level.add(new Fruit(0,0.4f, 0.55f, 19));
        	level.add(new Fruit(0,0.4f, 0.65f, 19));
        	level.add(new Fruit(0,0.4f, 0.75f, 19));

        	level.add(new Fruit(0,0.4f, -0.75f, 20.25f));
        	level.add(new Fruit(0,0.4f, -0.64f, 20.25f));
        	level.add(new Fruit(0,0.4f, -0.54f, 20.25f));
        	level.add(new Fruit(0,0.4f, -0.45f, 20.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 20.25f));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 20.50f));
        	level.add(new Fruit(0,0.4f, -0.64f, 20.50f));
        	level.add(new Fruit(0,0.4f, -0.54f, 20.50f));
        	level.add(new Fruit(0,0.4f, -0.45f, 20.50f));
        	level.add(new Fruit(0,0.4f, -0.35f, 20.50f));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 20.75f));
        	level.add(new Fruit(0,0.4f, -0.64f, 20.75f));
        	level.add(new Fruit(2,0.4f, -0.54f, 20.75f));
        	level.add(new Fruit(0,0.4f, -0.45f, 20.75f));
        	level.add(new Fruit(0,0.4f, -0.35f, 20.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 21));
        	level.add(new Fruit(0,0.4f, -0.64f, 21));
        	level.add(new Fruit(0,0.4f, -0.54f, 21));
        	level.add(new Fruit(0,0.4f, -0.45f, 21));
        	level.add(new Fruit(0,0.4f, -0.35f, 21));
        	
        	level.add(new Fruit(0,0.4f, -0.75f, 21.25f));
        	level.add(new Fruit(0,0.4f, -0.64f, 21.25f));
        	level.add(new Fruit(0,0.4f, -0.54f, 21.25f));
        	level.add(new Fruit(0,0.4f, -0.45f, 21.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 21.25f));
        	
        	robo.aliveTime = 22.0f;
        	// Targets for level 5; the scripted Bird does not count toward them.
        	robo.levelFruits = new int[]{ 70,25,5 };
        break;
        // Level 6 runs long single-file columns of id 2 fruits at x 0.05 and then -0.45, one every
        // quarter second.
        case 6:
        	level.add(new Fruit(0,0.4f, -0.75f, 0.5f));
        	level.add(new Fruit(0,0.4f, -0.55f, 1.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.25f, 1.5f));
        	
        	level.add(new Fruit(0,0.4f, 0.05f, 2.0f));
        	level.add(new Fruit(0,0.4f, 0.35f, 2.0f));
        	level.add(new Fruit(0,0.4f, 0.65f, 2.0f));
        	
        	level.add(new Fruit(1,0.4f, 0.15f, 2.5f));
        	level.add(new Fruit(1,0.4f, 0.45f, 2.5f));
        	level.add(new Fruit(1,0.4f, 0.75f, 2.5f));
        	
        	level.add(new Fruit(1,0.4f, -0.15f, 3.0f));
        	
        	level.add(new Fruit(1,0.4f, -0.45f, 3.5f));
        	
        	level.add(new Fruit(1,0.4f, -0.75f, 4.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.65f, 4.5f));
        	level.add(new Fruit(0,0.4f, -0.45f, 4.5f));
        	level.add(new Fruit(2,0.4f, 0.05f, 4.75f));
        	
        	level.add(new Fruit(0,0.4f, -0.65f, 5.0f));
        	level.add(new Fruit(0,0.4f, -0.45f, 5.0f));
        	level.add(new Fruit(2,0.4f, 0.05f, 5.0f));

        	level.add(new Fruit(2,0.4f, 0.05f, 5.25f));

        	level.add(new Fruit(2,0.4f, 0.05f, 5.50f));

        	level.add(new Fruit(2,0.4f, 0.05f, 5.75f));

        	level.add(new Fruit(2,0.4f, 0.05f, 6.0f));

        	level.add(new Fruit(2,0.4f, 0.05f, 6.25f));

        	level.add(new Fruit(2,0.4f, 0.05f, 6.50f));

        	level.add(new Fruit(2,0.4f, 0.05f, 6.75f));

        	level.add(new Fruit(2,0.4f, 0.05f, 7.0f));

        	level.add(new Fruit(2,0.4f, 0.05f, 7.25f));
        	level.add(new Fruit(0,0.4f, 0.45f, 7.25f));
        	
        	level.add(new Fruit(2,0.4f, 0.05f, 7.50f));

        	level.add(new Fruit(2,0.4f, 0.05f, 7.75f));

        	level.add(new Fruit(2,0.4f, 0.05f, 8.0f));
        	level.add(new Fruit(0,0.4f, 0.45f, 8.0f));
        	
        	level.add(new Fruit(2,0.4f, 0.05f, 8.25f));

        	level.add(new Fruit(2,0.4f, 0.05f, 8.50f));

        	level.add(new Fruit(2,0.4f, 0.05f, 8.75f));

        	level.add(new Fruit(2,0.4f, 0.05f, 9.0f));

        	level.add(new Fruit(2,0.4f, 0.05f, 9.25f));

        	level.add(new Fruit(1,0.4f, -0.35f, 9.5f));
        	level.add(new Fruit(2,0.4f, 0.05f, 9.50f));
        	
        	level.add(new Fruit(2,0.4f, 0.05f, 9.75f));

        	level.add(new Fruit(1,0.4f, -0.35f, 10.0f));
        	level.add(new Fruit(2,0.4f, 0.05f, 10.0f));
        	
        	level.add(new Fruit(2,0.4f, 0.05f, 10.25f));

        	level.add(new Fruit(2,0.4f, 0.05f, 10.50f));

        	level.add(new Fruit(2,0.4f, 0.05f, 10.75f));

        	
        	level.add(new Fruit(0,0.4f, -0.85f, 11.0f));
        	
        	level.add(new Fruit(0,0.4f, -0.65f, 11.5f));
        	
        	level.add(new Fruit(0,0.4f, -0.45f, 12.0f));
        	level.add(new Fruit(0,0.4f, -0.15f, 12.0f));
        	
        	level.add(new Fruit(0,0.4f, 0.05f, 12.5f));

        	level.add(new Fruit(2,0.4f, -0.45f, 13.0f));
        	level.add(new Fruit(0,0.4f, 0.25f, 13.0f));
        	level.add(new Fruit(0,0.4f, 0.55f, 13.0f));
        	
        	level.add(new Fruit(2,0.4f, -0.45f, 13.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 13.5f));

        	level.add(new Fruit(2,0.4f, -0.45f, 13.75f));

        	level.add(new Fruit(2,0.4f, -0.45f, 14f));

        	level.add(new Fruit(2,0.4f, -0.45f, 14.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 14.50f));

        	level.add(new Fruit(2,0.4f, -0.45f, 14.75f));

        	level.add(new Fruit(2,0.4f, -0.45f, 15.0f));

        	level.add(new Fruit(2,0.4f, -0.45f, 15.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 15.50f));
        	level.add(new Fruit(0,0.4f, -0.05f, 15.50f));
        	level.add(new Fruit(0,0.4f, 0.15f, 15.50f));

        	level.add(new Fruit(2,0.4f, -0.45f, 15.75f));

        	level.add(new Fruit(2,0.4f, -0.45f, 16.0f));
        	level.add(new Fruit(0,0.4f, -0.05f, 16.0f));
        	level.add(new Fruit(0,0.4f, 0.15f, 16.0f));

        	level.add(new Fruit(2,0.4f, -0.45f, 16.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 16.50f));

        	level.add(new Fruit(2,0.4f, -0.45f, 16.75f));

        	level.add(new Fruit(2,0.4f, -0.45f, 17.0f));

        	level.add(new Fruit(2,0.4f, -0.45f, 17.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 17.50f));

        	level.add(new Fruit(2,0.4f, -0.45f, 17.75f));

        	level.add(new Fruit(2,0.4f, -0.45f, 18.0f));

        	level.add(new Fruit(2,0.4f, -0.45f, 18.25f));

        	level.add(new Fruit(2,0.4f, -0.45f, 18.50f));

        	level.add(new Fruit(2,0.4f, -0.45f, 18.75f));

        	level.add(new Fruit(0,0.4f, -0.45f, 19.50f));
        	level.add(new Fruit(0,0.4f, -0.25f, 19.50f));
        	level.add(new Fruit(0,0.4f, -0.15f, 20.0f));
        	level.add(new Fruit(0,0.4f, 0.05f, 20.0f));
        	level.add(new Fruit(0,0.4f, 0.15f, 20.50f));
        	level.add(new Fruit(0,0.4f, 0.35f, 20.50f));
        	level.add(new Fruit(0,0.4f, 0.45f, 21f));
        	level.add(new Fruit(0,0.4f, 0.65f, 21f));
        	
        	level.add(new Fruit(2,0.4f, -0.05f, 21.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 21.75f));

        	level.add(new Fruit(2,0.4f, -0.05f, 22f));
        	level.add(new Fruit(2,0.4f, 0.05f, 22f));

        	level.add(new Fruit(2,0.4f, -0.05f, 22.25f));
        	level.add(new Fruit(2,0.4f, 0.05f, 22.25f));

        	level.add(new Fruit(2,0.4f, -0.05f, 22.50f));
        	level.add(new Fruit(2,0.4f, 0.05f, 22.50f));

        	level.add(new Fruit(2,0.4f, -0.05f, 22.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 22.75f));

        	level.add(new Fruit(2,0.4f, -0.05f, 23f));
        	level.add(new Fruit(2,0.4f, 0.05f, 23f));

        	level.add(new Fruit(2,0.4f, -0.05f, 23.25f));
        	level.add(new Fruit(2,0.4f, 0.05f, 23.25f));

        	level.add(new Fruit(2,0.4f, -0.05f, 23.50f));
        	level.add(new Fruit(2,0.4f, 0.05f, 23.50f));

        	level.add(new Fruit(2,0.4f, -0.05f, 23.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 23.75f));

        	level.add(new Fruit(2,0.4f, -0.05f, 24.0f));
        	level.add(new Fruit(2,0.4f, 0.05f, 24.0f));

        	level.add(new Fruit(2,0.4f, -0.05f, 24.25f));
        	level.add(new Fruit(2,0.4f, 0.05f, 24.25f));

        	level.add(new Fruit(2,0.4f, -0.05f, 24.50f));
        	level.add(new Fruit(2,0.4f, 0.05f, 24.50f));

        	level.add(new Fruit(2,0.4f, -0.05f, 24.75f));
        	level.add(new Fruit(2,0.4f, 0.05f, 24.75f));

        	robo.aliveTime = 25.0f;
        	// Targets for level 6; here id 2 needs by far the most catches.
        	robo.levelFruits = new int[]{ 25,8,75 };
        break;
        // The last scripted case. simulate shows the awesome screen (mode 4) instead of the
        // congratulation screen after completion, because it tests robo.level < 7.
        case 7:
        	level.add(new Fruit(0,0.4f, -0.65f, 1.00f));
        	level.add(new Fruit(0,0.4f, -0.65f, 1.50f));
        	level.add(new Fruit(0,0.4f, -0.65f, 2.00f));

        	level.add(new Fruit(0,0.4f, -0.35f, 2.25f));
        	level.add(new Fruit(0,0.4f, -0.35f, 2.75f));
        	level.add(new Fruit(0,0.4f, -0.35f, 3.25f));

        	level.add(new Fruit(0,0.4f, -0.05f, 3.50f));
        	level.add(new Fruit(0,0.4f, -0.05f, 4.00f));
        	level.add(new Fruit(0,0.4f, -0.05f, 4.50f));

        	level.add(new Fruit(0,0.4f, 0.25f, 4.75f));
        	level.add(new Fruit(0,0.4f, 0.25f, 5.25f));
        	level.add(new Fruit(0,0.4f, 0.25f, 5.75f));

        	level.add(new Fruit(0,0.4f, 0.55f, 6.00f));
        	level.add(new Fruit(0,0.4f, 0.55f, 6.50f));
        	level.add(new Fruit(0,0.4f, 0.55f, 7.00f));

        	level.add(new Fruit(0,0.4f, 0.85f, 7.25f));
        	level.add(new Fruit(0,0.4f, 0.85f, 7.75f));
        	level.add(new Fruit(0,0.4f, 0.85f, 8.25f));
        	level.add(new Fruit(1,0.4f, 0.85f, 8.50f));

        	level.add(new Fruit(1,0.4f, 0.55f, 8.75f));
        	level.add(new Fruit(1,0.4f, 0.25f, 9.00f));
        	level.add(new Fruit(1,0.4f, -0.05f, 9.25f));
        	level.add(new Fruit(1,0.4f, -0.35f, 9.50f));
        	level.add(new Fruit(1,0.4f, -0.65f, 9.75f));
        	level.add(new Fruit(1,0.4f, -0.95f, 10.00f));
        	
        	level.add(new Fruit(2,0.4f, -0.95f, 10.25f));

        	level.add(new Fruit(2,0.4f, -0.75f, 10.25f));

        	level.add(new Fruit(2,0.4f, -0.65f, 10.75f));

        	level.add(new Fruit(2,0.4f, -0.35f, 10.75f));

        	level.add(new Fruit(2,0.4f, -0.25f, 10.75f));

        	level.add(new Fruit(2,0.4f, 0.05f, 10.75f));

        	level.add(new Fruit(2,0.4f, 0.95f, 11.0f));

        	level.add(new Fruit(2,0.4f, 0.15f, 11.25f));

        	level.add(new Fruit(2,0.4f, 0.45f, 11.25f));

        	// From here on most fruits use 0.25 as the second argument, forming diagonal bands of
        	// three ids that move one column per quarter second.
        	level.add(new Fruit(2,0.25f, 0.55f, 11.25f));
        	level.add(new Fruit(2,0.25f, 0.85f, 11.25f));

        	level.add(new Fruit(2,0.25f, 0.75f, 11.5f));
        	level.add(new Fruit(1,0.25f, 0.95f, 11.5f));
        	
        	level.add(new Fruit(2,0.25f, 0.65f, 11.75f));
        	level.add(new Fruit(1,0.25f, 0.85f, 11.75f));

        	level.add(new Fruit(2,0.25f, 0.55f, 12f));
        	level.add(new Fruit(1,0.25f, 0.75f, 12f));
        	level.add(new Fruit(0,0.25f, 0.95f, 12f));

        	level.add(new Fruit(2,0.25f, 0.45f, 12.25f));
        	level.add(new Fruit(1,0.25f, 0.65f, 12.25f));
        	level.add(new Fruit(0,0.25f, 0.85f, 12.25f));

        	level.add(new Fruit(2,0.25f, 0.35f, 12.5f));
        	level.add(new Fruit(1,0.25f, 0.55f, 12.5f));
        	level.add(new Fruit(0,0.25f, 0.75f, 12.5f));

        	level.add(new Fruit(2,0.25f, 0.25f, 12.75f));
        	level.add(new Fruit(1,0.25f, 0.45f, 12.75f));
        	level.add(new Fruit(0,0.25f, 0.65f, 12.75f));

        	level.add(new Fruit(2,0.25f, 0.15f, 13.0f));
        	level.add(new Fruit(1,0.25f, 0.35f, 13.0f));
        	level.add(new Fruit(0,0.25f, 0.55f, 13.0f));

        	level.add(new Fruit(2,0.25f, 0.05f, 13.25f));
        	level.add(new Fruit(1,0.25f, 0.25f, 13.25f));
        	level.add(new Fruit(0,0.25f, 0.45f, 13.25f));

        	level.add(new Fruit(2,0.25f, -0.05f, 13.5f));
        	level.add(new Fruit(1,0.25f, 0.15f, 13.5f));
        	level.add(new Fruit(0,0.25f, 0.35f, 13.5f));

        	level.add(new Fruit(2,0.25f, -0.15f, 13.75f));
        	level.add(new Fruit(1,0.25f, 0.05f, 13.75f));
        	level.add(new Fruit(0,0.25f, 0.25f, 13.75f));

        	level.add(new Fruit(2,0.25f, -0.25f, 14.0f));
        	level.add(new Fruit(1,0.25f, -0.05f, 14.0f));
        	level.add(new Fruit(0,0.25f, 0.15f, 14.0f));

        	level.add(new Fruit(2,0.25f, -0.35f, 14.25f));
        	level.add(new Fruit(1,0.25f, -0.15f, 14.25f));
        	level.add(new Fruit(0,0.25f, 0.05f, 14.25f));

        	level.add(new Fruit(2,0.25f, -0.45f, 14.5f));
        	level.add(new Fruit(1,0.25f, -0.25f, 14.5f));
        	level.add(new Fruit(0,0.25f, -0.05f, 14.5f));

        	level.add(new Fruit(2,0.25f, -0.55f, 14.75f));
        	level.add(new Fruit(1,0.25f, -0.35f, 14.75f));
        	level.add(new Fruit(0,0.25f, -0.15f, 14.75f));

        	level.add(new Fruit(2,0.25f, -0.65f, 15.00f));
        	level.add(new Fruit(1,0.25f, -0.45f, 15.00f));
        	level.add(new Fruit(0,0.25f, -0.25f, 15.0f));

        	level.add(new Fruit(2,0.25f, -0.75f, 15.25f));
        	level.add(new Fruit(1,0.25f, -0.55f, 15.25f));
        	level.add(new Fruit(0,0.25f, -0.35f, 15.25f));

        	level.add(new Fruit(2,0.25f, -0.85f, 15.50f));
        	level.add(new Fruit(1,0.25f, -0.65f, 15.50f));
        	level.add(new Fruit(0,0.25f, -0.45f, 15.50f));

        	level.add(new Fruit(2,0.25f, -0.95f, 15.75f));
        	level.add(new Fruit(1,0.25f, -0.75f, 15.75f));
        	level.add(new Fruit(0,0.25f, -0.55f, 15.75f));

        	level.add(new Fruit(1,0.25f, -0.85f, 16.0f));
        	level.add(new Fruit(0,0.25f, -0.65f, 16.0f));

        	level.add(new Fruit(1,0.25f, -0.95f, 16.25f));
        	level.add(new Fruit(0,0.25f, -0.75f, 16.25f));

        	level.add(new Fruit(0,0.25f, -0.85f, 16.50f));

        	level.add(new Fruit(0,0.25f, -0.95f, 16.75f));
        	
        	
        	level.add(new Fruit(2,0.25f, -0.65f, 18.25f));
        	level.add(new Fruit(2,0.25f, 0.65f, 18.25f));

        	level.add(new Fruit(2,0.25f, -0.75f, 18.5f));
        	level.add(new Fruit(2,0.25f, 0.75f, 18.5f));

        	level.add(new Fruit(2,0.25f, -0.85f, 18.85f));
        	level.add(new Fruit(0,0.25f, -0.65f, 18.85f));
        	level.add(new Fruit(0,0.25f, -0.55f, 18.85f));
        	level.add(new Fruit(0,0.25f, -0.45f, 18.85f));
        	level.add(new Fruit(0,0.25f, 0.45f, 18.85f));
        	level.add(new Fruit(0,0.25f, 0.55f, 18.85f));
        	level.add(new Fruit(0,0.25f, 0.65f, 18.85f));
        	level.add(new Fruit(2,0.25f, 0.85f, 18.85f));

        	level.add(new Fruit(0,0.25f, -0.65f, 19.45f));
        	level.add(new Fruit(1,0.25f, -0.55f, 19.45f));
        	level.add(new Fruit(0,0.25f, -0.45f, 19.45f));
        	level.add(new Fruit(0,0.25f, 0.45f, 19.45f));
        	level.add(new Fruit(1,0.25f, 0.55f, 19.45f));
        	level.add(new Fruit(0,0.25f, 0.65f, 19.45f));

        	level.add(new Fruit(2,0.25f, -0.05f, 19.5f));
        	level.add(new Fruit(2,0.25f, 0.05f, 19.5f));

        	level.add(new Fruit(0,0.25f, -0.15f, 19.75f));
        	level.add(new Fruit(0,0.25f, -0.05f, 19.75f));
        	level.add(new Fruit(0,0.25f, 0.05f, 19.75f));
        	level.add(new Fruit(0,0.25f, 0.15f, 19.75f));

        	level.add(new Fruit(0,0.25f, -0.65f, 20.05f));
        	level.add(new Fruit(0,0.25f, -0.55f, 20.05f));
        	level.add(new Fruit(0,0.25f, -0.45f, 20.05f));
        	level.add(new Fruit(0,0.25f, 0.45f, 20.05f));
        	level.add(new Fruit(0,0.25f, 0.55f, 20.05f));
        	level.add(new Fruit(0,0.25f, 0.65f, 20.05f));

        	level.add(new Fruit(0,0.25f, -0.65f, 20.65f));
        	level.add(new Fruit(0,0.25f, 0.65f, 20.65f));
        	
        	level.add(new Fruit(0,0.25f, -0.55f, 20.85f));
        	level.add(new Fruit(0,0.25f, 0.55f, 20.85f));
        	
        	level.add(new Fruit(0,0.25f, -0.45f, 21.25f));
        	level.add(new Fruit(0,0.25f, -0.35f, 21.25f));
        	level.add(new Fruit(0,0.25f, -0.25f, 21.25f));
        	level.add(new Fruit(0,0.25f, -0.15f, 21.25f));
        	level.add(new Fruit(0,0.25f, -0.05f, 21.25f));
        	level.add(new Fruit(0,0.25f, 0.05f, 21.25f));
        	level.add(new Fruit(0,0.25f, 0.15f, 21.25f));
        	level.add(new Fruit(0,0.25f, 0.25f, 21.25f));
        	level.add(new Fruit(0,0.25f, 0.35f, 21.25f));
        	level.add(new Fruit(0,0.25f, 0.45f, 21.25f));
        	
        	level.add(new Fruit(0,0.25f, -0.65f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.55f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.45f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.35f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.25f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.15f, 24.25f));
        	level.add(new Fruit(0,0.25f, -0.05f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.05f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.15f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.25f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.35f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.45f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.55f, 24.25f));
        	level.add(new Fruit(0,0.25f, 0.65f, 24.25f));
        	
        	level.add(new Fruit(0,0.25f, -0.65f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.55f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.45f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.35f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.25f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.15f, 24.85f));
        	level.add(new Fruit(1,0.25f, -0.05f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.05f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.15f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.25f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.35f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.45f, 24.85f));
        	level.add(new Fruit(1,0.25f, 0.55f, 24.85f));
        	level.add(new Fruit(0,0.25f, 0.65f, 24.85f));

        	level.add(new Fruit(0,0.25f, -0.65f, 25.45f));
        	level.add(new Fruit(1,0.25f, -0.55f, 25.45f));
        	level.add(new Fruit(0,0.25f, -0.45f, 25.45f));
        	level.add(new Fruit(0,0.25f, -0.35f, 25.45f));
        	level.add(new Fruit(0,0.25f, -0.25f, 25.45f));
        	level.add(new Fruit(0,0.25f, -0.15f, 25.45f));
        	level.add(new Fruit(0,0.25f, -0.05f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.05f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.15f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.25f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.35f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.45f, 25.45f));
        	level.add(new Fruit(1,0.25f, 0.55f, 25.45f));
        	level.add(new Fruit(0,0.25f, 0.65f, 25.45f));

        	level.add(new Fruit(0,0.25f, -0.65f, 26.05f));
        	level.add(new Fruit(1,0.25f, -0.55f, 26.05f));
        	level.add(new Fruit(0,0.25f, -0.45f, 26.05f));
        	level.add(new Fruit(0,0.25f, -0.35f, 26.05f));
        	level.add(new Fruit(0,0.25f, -0.25f, 26.05f));
        	level.add(new Fruit(0,0.25f, -0.15f, 26.05f));
        	level.add(new Fruit(0,0.25f, -0.05f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.05f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.15f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.25f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.35f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.45f, 26.05f));
        	level.add(new Fruit(1,0.25f, 0.55f, 26.05f));
        	level.add(new Fruit(0,0.25f, 0.65f, 26.05f));

        	level.add(new Fruit(0,0.25f, -0.65f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.55f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.45f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.35f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.25f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.15f, 26.65f));
        	level.add(new Fruit(1,0.25f, -0.05f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.05f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.15f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.25f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.35f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.45f, 26.65f));
        	level.add(new Fruit(1,0.25f, 0.55f, 26.65f));
        	level.add(new Fruit(0,0.25f, 0.65f, 26.65f));

        	level.add(new Fruit(0,0.25f, -0.65f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.55f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.45f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.35f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.25f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.15f, 27.25f));
        	level.add(new Fruit(0,0.25f, -0.05f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.05f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.15f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.25f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.35f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.45f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.55f, 27.25f));
        	level.add(new Fruit(0,0.25f, 0.65f, 27.25f));
        	robo.aliveTime = 28;
        	// Targets for level 7. Finishing them switches to mode 4, not 1, so there is no corner
        	// that leads to a next level.
        	robo.levelFruits = new int[]{ 128,57,37 };
        break;
        }
    }
        
    /**
     * Stops frame delivery, detaches the accelerometer and pauses music; onResume reverses each of
     * these steps.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	// Pauses the renderer thread, so neither onDrawFrame nor simulate runs while the activity
    	// is in the background.
    	mGLView.onPause();
    	((SensorManager)getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    	// Pauses only when music is currently playing; a muted or already paused player is left
    	// untouched.
    	if(mp!=null) {
    		if(mp.isPlaying()) {
    			mp.pause(); 
    		}
    	}
    }

    /**
     * Restarts rendering, reattaches the accelerometer and resumes music when the sound setting is
     * on.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	mGLView.onResume();
    	//Check sensor
    	SensorManager sensorManager =(SensorManager)getSystemService(Context.SENSOR_SERVICE);
    	// Uses the first accelerometer that the system reports. With none, no listener is
    	// registered and acceleration keeps whatever it last held.
    	if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size()>0) {
    		Sensor accelerometer = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
    		// SENSOR_DELAY_GAME asks for readings at a rate suited to games; each reading
    		// overwrites acceleration.
    		sensorManager.registerListener(this, 
    		          accelerometer, 
    		          SensorManager.SENSOR_DELAY_GAME);
    	}
    	// Runs after every resume, including the first one straight after onCreate, so music
    	// restarts after any pause when sound is on.
    	if(soundon) {
    		mp.start(); 
    	}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// After release the player cannot be used again; nothing in the activity touches mp after
    	// onDestroy.
    	mp.release();
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	menu.add(0, PROFILE_ID, 0, "Profile");
    	menu.add(0, SOUND_ID, 0, "Sound").setCheckable(true);
    	menu.add(0, RESTART_ID, 0, "Restart");
    	return super.onCreateOptionsMenu(menu);
    }
   
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu opens, so the check mark always reflects the current soundon
		// value.
		MenuItem item = menu.findItem(SOUND_ID);
		item.setChecked(soundon);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;			
		switch (item.getItemId()) {
		case PROFILE_ID:
			String url = "https://www.social.example/profile";
			// Hands the address to whichever app handles ACTION_VIEW. startActivity throws
			// ActivityNotFoundException when no app can handle it.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;
		case SOUND_ID:
			// Flips the setting and applies it at once: start when it is on, pause when it is off
			// and the player is playing.
			soundon = !soundon;
			if(soundon) {
        		mp.start();
        	} else {
        		if(mp.isPlaying()) {
        			mp.pause();
        		}
        	}
        	editor.putBoolean("soundon", soundon);
        	// commit writes synchronously on the UI thread, so the new setting is saved before the
        	// handler returns.
        	editor.commit();
			break;
		case RESTART_ID:
			// initLevel also swaps robo, which the frame reads outside the lists; taking the
			// frame's lock keeps the whole reset between two frames.
			synchronized (shots) {
				initLevel();
			}
			break;
		default:
			result =  super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * GL-thread side of the game. It builds meshes and textures when the surface is created, then
	 * for each frame draws the current state and advances it with simulate. Its timing fields
	 * (delta, newbird, lastFrame) survive restarts, because initLevel resets only fields of the
	 * activity.
	 */
	class Renderer implements GLSurfaceView.Renderer {

		/**
		 * roboMesh is the single quad reused for every sprite: fruits, birds, UFOs, shots and the
		 * scaled full-screen overlays.
		 */
		Mesh backgroundMesh, roboMesh, explosionMesh;
		Texture backgroundTexture, backgroundTexture2, backgroundTexture3,
			roboTexture;
		/**
		 * Ten digit quads, indexed by digit value and used by drawInt.
		 */
		Mesh[] textMesh;
		/**
		 * delta is the length of the last frame in seconds. newbird counts down to the next random
		 * bird; at 0 it spawns one on the first simulated frame.
		 */
		float delta = 0.0f, newbird = 0.0f;
		/**
		 * nanoTime of the previous simulated frame; 0 means no frame has been timed yet.
		 */
		long lastFrame = 0;

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// Four vertices at the corners of clip space, with matching texture corners (v = 0 at
			// the top). Drawn as a triangle fan under the identity matrices set in onDrawFrame,
			// the quad covers the whole viewport.
			backgroundMesh = new Mesh(gl, 4, false, true, false);
			backgroundMesh.texCoord(0, 0);
			backgroundMesh.vertex(-1, 1, 0);
			backgroundMesh.texCoord(1, 0);
			backgroundMesh.vertex(1, 1, 0);
			backgroundMesh.texCoord(1, 1);
			backgroundMesh.vertex(1, -1, 0);
			backgroundMesh.texCoord(0, 1);
			backgroundMesh.vertex(-1, -1, 0);

			// Makes the shared quads 1.6666666 times taller than they are wide in clip units: 0.1
			// becomes about 0.1667.
			float scale = 1.6666666f;

			// A 0.2-wide by about 0.333-tall quad centred on the origin. Draw methods translate
			// and scale it instead of building one mesh per sprite.
			roboMesh = new Mesh(gl, 4, false, true, false);
			roboMesh.texCoord(0, 0);
			roboMesh.vertex(-0.1f, 0.1f * scale, 0);
			roboMesh.texCoord(1, 0);
			roboMesh.vertex(0.1f, 0.1f * scale, 0);
			roboMesh.texCoord(1, 1);
			roboMesh.vertex(0.1f, -0.1f * scale, 0);
			roboMesh.texCoord(0, 1);
			roboMesh.vertex(-0.1f, -0.1f * scale, 0);
			
			// 64 vertices form 16 four-vertex quads. Frame k = j*4 + i covers column i, row j of a
			// 4 by 4 sheet and occupies vertices k*4 to k*4+3. The left vertices take the cell's
			// right u, so each frame is mirrored. Example: frame 6 has i = 2 and j = 1, u from 0.5
			// to 0.75, v from 0.25 to 0.5, and vertices 24 to 27.
			explosionMesh = new Mesh(gl, 64, false, true, false);
			for (int j=0; j<4;j++) {
				for (int i = 0; i < 4; i++) {
					explosionMesh.texCoord(0.25f+i*0.25f, 0+j*0.25f);
					explosionMesh.vertex(-0.12f, 0.12f * scale, 0);
					explosionMesh.texCoord(0+i*0.25f, 0+j*0.25f);
					explosionMesh.vertex(0.12f, 0.12f * scale, 0);
					explosionMesh.texCoord(0+i*0.25f, 0.25f+j*0.25f);
					explosionMesh.vertex(0.12f, -0.12f * scale, 0);
					explosionMesh.texCoord(0.25f+i*0.25f, 0.25f+j*0.25f);
					explosionMesh.vertex(-0.12f, -0.12f * scale, 0);
				}
			}
			// All textures load inside one try block. If any asset fails to open, control jumps to
			// the catch, and that texture and every later one stay null.
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(
						"bg.jpg"));
				backgroundTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				// Each bitmap is recycled right after its Texture is built, so the Texture
				// constructor has to be finished with the pixels by the time it returns.
				bitmap.recycle();
				
				bitmap = BitmapFactory.decodeStream(getAssets().open("bg2.png"));
				backgroundTexture2 = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				
				bitmap = BitmapFactory.decodeStream(getAssets().open("bg3.png"));
				backgroundTexture3 = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				
				// The info overlay is chosen by variant: invasion (-2), endless (-1), or any
				// scripted level. This relies on initLevel having set robo.level.
				if (robo.level==-2) {
					bitmap = BitmapFactory.decodeStream(getAssets().open(
							"bg_info_ufo.png"));
					backgroundTextureInfo = new Texture(gl, bitmap,
							Texture.TextureFilter.MipMap,
							Texture.TextureFilter.Nearest,
							Texture.TextureWrap.ClampToEdge,
							Texture.TextureWrap.ClampToEdge);
					bitmap.recycle();
				} else if (robo.level==-1) {
					bitmap = BitmapFactory.decodeStream(getAssets().open(
							"bg_info_endless.png"));
					backgroundTextureInfo = new Texture(gl, bitmap,
							Texture.TextureFilter.MipMap,
							Texture.TextureFilter.Nearest,
							Texture.TextureWrap.ClampToEdge,
							Texture.TextureWrap.ClampToEdge);
					bitmap.recycle();
				} else {
					bitmap = BitmapFactory.decodeStream(getAssets().open(
							"bg_info.png"));
					backgroundTextureInfo = new Texture(gl, bitmap,
							Texture.TextureFilter.MipMap,
							Texture.TextureFilter.Nearest,
							Texture.TextureWrap.ClampToEdge,
							Texture.TextureWrap.ClampToEdge);
					bitmap.recycle();
				}

				
				bitmap = BitmapFactory.decodeStream(getAssets()
						.open("robo.png"));
				roboTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				// Two bird images, indexed by Bird.type in drawBirds, so every bird type has to be
				// 0 or 1.
				birdTexture = new Texture[2];
				bitmap = BitmapFactory
						.decodeStream(getAssets().open("bird.png"));
				birdTexture[0] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				bitmap = BitmapFactory
						.decodeStream(getAssets().open("bird2.png"));
				birdTexture[1] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				bitmap = BitmapFactory.decodeStream(getAssets().open(
						"diamant.png"));
				diamantTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				// Sheet of glyphs in 0.2-sized cells; the digit quads built below read rows 2 and
				// 3 of it.
				bitmap = BitmapFactory.decodeStream(getAssets().open("text.png"));
				textTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				bitmap = BitmapFactory.decodeStream(getAssets().open("congratulation.png"));
				congratulationTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				bitmap = BitmapFactory.decodeStream(getAssets().open("again.png"));
				againTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				bitmap = BitmapFactory.decodeStream(getAssets().open("cont_tip.png"));
				tipTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				bitmap = BitmapFactory.decodeStream(getAssets().open("awesome.png"));
				awesomeTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				
				// The explosion sheet is the only texture given Linear, not Nearest, as its second
				// filter.
				bitmap = BitmapFactory.decodeStream(getAssets().open("explode.png"));
				explosionTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Linear,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				
				bitmap = BitmapFactory.decodeStream(getAssets().open("ufo.png"));
				ufoTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				
				bitmap = BitmapFactory.decodeStream(getAssets().open("laser.png"));
				laserTexture = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();

				// Index 0 to 2 are the level fruits counted by levelFruits; index 3 is the id
				// given to every fruit spawned in endless mode.
				fruitsTexture = new Texture[4];
				bitmap = BitmapFactory.decodeStream(getAssets().open(
						"apple.png"));
				fruitsTexture[0] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				bitmap = BitmapFactory.decodeStream(getAssets().open(
						"citrus.png"));
				fruitsTexture[1] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				bitmap = BitmapFactory.decodeStream(getAssets().open(
						"orange.png"));
				fruitsTexture[2] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
				bitmap = BitmapFactory.decodeStream(getAssets().open(
						"badapple.png"));
				fruitsTexture[3] = new Texture(gl, bitmap,
						Texture.TextureFilter.MipMap,
						Texture.TextureFilter.Nearest,
						Texture.TextureWrap.ClampToEdge,
						Texture.TextureWrap.ClampToEdge);
				bitmap.recycle();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The switch is equivalent to x = i % 5 and y = 2 + i / 5 in 0.2 cells. Example: digit
			// 7 gives x = 2 and y = 3, so u runs from 0.4 to 0.6 and v from 0.6 to 0.8.
			textMesh = new Mesh[10];
			for (int i = 0; i < 10; i++) {
				int x = 0, y = 0;
				switch (i) {
				case 0:
					x = 0;
					y = 2;
					break;
				case 1:
					x = 1;
					y = 2;
					break;
				case 2:
					x = 2;
					y = 2;
					break;
				case 3:
					x = 3;
					y = 2;
					break;
				case 4:
					x = 4;
					y = 2;
					break;
				case 5:
					x = 0;
					y = 3;
					break;
				case 6:
					x = 1;
					y = 3;
					break;
				case 7:
					x = 2;
					y = 3;
					break;
				case 8:
					x = 3;
					y = 3;
					break;
				case 9:
					x = 4;
					y = 3;
					break;
				}
				// Each digit quad has the same size as roboMesh, so drawInt scales digits the same
				// way other sprites are scaled.
				textMesh[i] = new Mesh(gl, 4, false, true, false);
				textMesh[i].texCoord(x * 0.2f, y * 0.2f);
				textMesh[i].vertex(-0.1f, 0.1f * scale, 0);
				textMesh[i].texCoord((x + 1) * 0.2f, y * 0.2f);
				textMesh[i].vertex(0.1f, 0.1f * scale, 0);
				textMesh[i].texCoord((x + 1) * 0.2f, (y + 1) * 0.2f);
				textMesh[i].vertex(0.1f, -0.1f * scale, 0);
				textMesh[i].texCoord(x * 0.2f, (y + 1) * 0.2f);
				textMesh[i].vertex(-0.1f, -0.1f * scale, 0);
			}

		}

		@Override
		public void onSurfaceChanged(GL10 gl, int w, int h) {
			// The viewport covers the whole surface. Since the projection stays identity, clip
			// space from -1 to 1 is stretched to whatever size the surface has.
			gl.glViewport(0, 0, w, h);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// A tap's shots and a restart take the same lock, so they never change the lists in
			// the middle of a frame.
			synchronized (shots) {
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glMatrixMode(GL10.GL_PROJECTION);
				gl.glLoadIdentity();
				gl.glMatrixMode(GL10.GL_MODELVIEW);
				gl.glLoadIdentity();

				// Alpha blending is what lets dead fruits fade and lets the end-screen overlays
				// use robo.finished as their opacity.
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

				// Drawn back to front; anything drawn later covers what is already there.
				drawBackground(gl);
				drawRobo(gl);
				drawBirds(gl);
				drawFruits(gl);
				// modes: 0 level, 1 congratulation, 2 try again, 3 endless,
				// 4 awesome, 5 invasion cleared, 11 ufo invasion
				if (robo.mode==0||robo.mode==3) {
					drawText(gl);
				}
				if (robo.mode==1) {
					drawCongratulation(gl);
				}
				if (robo.mode==2) {
					drawTryAgain(gl);
				}
				if (robo.mode==4) {
					drawAwesome(gl);
				}
				if (robo.mode==5) {
					drawCongratulation(gl);
				}
				// While the info overlay is still up in invasion mode, the frame returns before
				// drawing UFOs and before simulate. Leaving the synchronized block releases the
				// lock.
				if (robo.mode==11) {
					if (showInfo) {
						return;
					}
					// Shows playTime truncated to whole seconds at the top left, where the other
					// modes show aliveTime.
					drawInt(gl,(int)robo.playTime,-0.95f,0.88f,0.75f,0.1f);
					drawUfos(gl);
					drawShots(gl);
					drawExplosions(gl, explosions);
				
				}

				// simulate runs after drawing, so each frame shows the state left by the previous
				// step; it also runs inside the lock.
				simulate();
			}
		}

		/**
		 * Always draws the base background, then an overlay picked by mode: mode 1 gets the second
		 * image, and modes 2, 4 and 5 get the third.
		 */
		public void drawBackground(GL10 gl) {
			backgroundTexture.bind();
			backgroundMesh.render(Mesh.PrimitiveType.TriangleFan);
			if (robo.mode==1) {
				backgroundTexture2.bind();
				backgroundMesh.render(Mesh.PrimitiveType.TriangleFan);
			} else if (robo.mode==4 || robo.mode==2 || robo.mode==5) {
				backgroundTexture3.bind();
				backgroundMesh.render(Mesh.PrimitiveType.TriangleFan);
			}
			// The info overlay is drawn over the other backgrounds until the first finger lift
			// clears showInfo.
			if (showInfo) {
				backgroundTextureInfo.bind();
				backgroundMesh.render(Mesh.PrimitiveType.TriangleFan);
			}
		}

		public void drawRobo(GL10 gl) {
			roboTexture.bind();
			// Push and pop keep the translation local to this sprite, so later draws start again
			// from the identity matrix.
			gl.glPushMatrix();
			gl.glTranslatef(robo.position.x, robo.position.y, 0);
			roboMesh.render(Mesh.PrimitiveType.TriangleFan);
			gl.glPopMatrix();
			// The diamant is drawn only while robo holds one.
			if (robo.diamant!=null) {
				drawDiamant(gl);
			}
		}
		
		public void drawDiamant(GL10 gl) {
			// Shown only during normal level play (mode 0), at half the quad's size.
			if (robo.mode==0) {
				diamantTexture.bind();
				gl.glPushMatrix();
				gl.glTranslatef(robo.diamant.position.x, robo.diamant.position.y, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
			}
		}

		public void drawFruits(GL10 gl) {
			// An index loop over the live list; a tap or a restart cannot change it mid-loop,
			// because both take the lock that the frame holds.
			for (int i = 0; i < fruits.size(); i++) {
				Fruit f = fruits.get(i);
				fruitsTexture[f.id].bind();
				gl.glPushMatrix();
				gl.glTranslatef(f.position.x, f.position.y, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				// The frozen tint takes precedence over the death fade, so while robo.freezed is
				// positive, a dead fruit is drawn tinted and fully opaque.
				if (robo.freezed>0) {
					gl.glColor4f(0.5f, 0.5f, 1.0f, 1.0f);
				} else {
					if (f.dead) {
						// The opacity drops as the time since deadTime grows relative to
						// Fruit.MAX_DEAD_TIME. simulate removes the fruit once that time is
						// exceeded.
						float alpha = 1f - ((System.currentTimeMillis()-f.deadTime)/Fruit.MAX_DEAD_TIME);
						gl.glColor4f(1f, 1f, 1f, alpha);
					} else {
						gl.glColor4f(1f, 1f, 1f, 1f);
					}
				}
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				
				gl.glPopMatrix();
			}
			// glColor4f state persists and, in the default modulate mode, tints every later
			// textured draw, so white is restored after the loop.
			gl.glColor4f(1f, 1f, 1f, 1.0f);
		}

		public void drawBirds(GL10 gl) {
			for (int i = 0; i < birds.size(); i++) {
				Bird bird = birds.get(i);
				// Each bird binds the image for its type before the shared quad is drawn.
				birdTexture[bird.type].bind();
				gl.glPushMatrix();
				gl.glTranslatef(bird.position.x, bird.position.y, 0);
				// Rotating about the y axis by bird.angle turns the flat sprite; an angle of 180
				// shows it mirrored.
				gl.glRotatef(bird.angle, 0, 1, 0);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
			}
		}
		
		public void drawUfos(GL10 gl) {
			for (int i = 0; i < ufos.size(); i++) {
				Ufo u = ufos.get(i);
				ufoTexture.bind();
				gl.glPushMatrix();
				gl.glTranslatef(u.position.x, u.position.y, 0);
				gl.glRotatef(u.angle, 0, 1, 0);
				// UFOs are drawn at half the quad's size, rotated about y by their own angle.
				gl.glScalef(0.5f, 0.5f, 1);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
			}
		}
		
		public void drawShots(GL10 gl) {
			for (int i = 0; i < shots.size(); i++) {
				Shot shot = shots.get(i);
				laserTexture.bind();
				gl.glPushMatrix();
				gl.glTranslatef(shot.position.x, shot.position.y, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				// The player's upward shots are drawn red and UFO shots blue, all with the same
				// laser image.
				if (shot.direction==Shot.top) {
					gl.glColor4f(0.9f, 0.0f, 0.0f, 1.0f);
				} else {
					gl.glColor4f(0.05f, 0.05f, 0.85f, 1.0f);
				}
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
			}
			gl.glColor4f(1f, 1f, 1f, 1.0f);
		}

		/**
		 * Scaling the quad by 7 gives a 1.4-wide by about 2.33-tall image centred on the screen.
		 * Its opacity follows robo.finished, and the tip is drawn over it.
		 */
		public void drawCongratulation(GL10 gl) {
			congratulationTexture.bind();
			gl.glPushMatrix();
			gl.glTranslatef(0, 0, 0);
			gl.glScalef(7f, 7f, 1);
			gl.glColor4f(1f, 1f, 1f, robo.finished);
			roboMesh.render(Mesh.PrimitiveType.TriangleFan);
			gl.glPopMatrix();
			drawTip(gl);
			gl.glColor4f(1f, 1f, 1f, 1.0f);
		}

		public void drawTryAgain(GL10 gl) {
			againTexture.bind();
			gl.glPushMatrix();
			gl.glTranslatef(0, 0, 0);
			gl.glScalef(7f, 7f, 1);
			gl.glColor4f(1f, 1f, 1f, robo.finished);
			roboMesh.render(Mesh.PrimitiveType.TriangleFan);
			gl.glPopMatrix();
			// Writes robo.finished to the debug log on every frame this screen is shown.
			Log.d("Debug","finished:"+robo.finished);
			// The tip is drawn only once the truncated value of robo.finished is negative.
			if ((int)robo.finished<0) {
				drawTip(gl);
			}
			gl.glColor4f(1f, 1f, 1f, 1.0f);
		}

		public void drawAwesome(GL10 gl) {
			awesomeTexture.bind();
			gl.glPushMatrix();
			gl.glTranslatef(0, 0, 0);
			gl.glScalef(7f, 7f, 1);
			gl.glColor4f(1f, 1f, 1f, robo.finished);
			roboMesh.render(Mesh.PrimitiveType.TriangleFan);
			gl.glPopMatrix();
			drawTip(gl);
			gl.glColor4f(1f, 1f, 1f, 1.0f);
		}
		
		/**
		 * Shows the tip when the character before the last digit of the truncated robo.finished,
		 * while negative, has an odd character code. Example: -5 gives "-5", whose '-' (45) is
		 * odd, so it is shown. -15 gives '1' (49), shown. -25 gives '2' (50), hidden. As the value
		 * falls, the tip appears and disappears in blocks of ten.
		 */
		public void drawTip(GL10 gl) {
			String s = String.valueOf((int)robo.finished);
			char c; 
			if (s.length()-2>=0) {
				if ((int)robo.finished<0) {
					c = s.charAt(s.length()-2);
					if (c%2==1) {
						tipTexture.bind();
						gl.glPushMatrix();
						gl.glTranslatef(0, 0, 0);
						gl.glScalef(7f, 7f, 1);
						gl.glColor4f(1f, 1f, 1f, 1.0f);
						roboMesh.render(Mesh.PrimitiveType.TriangleFan);
						gl.glPopMatrix();
					}
				}
			}			
		}
		
		
		/**
		 * Each explosion draws the 4 vertices of frame (int)(aliveTime*15). For example, aliveTime
		 * 0.5 gives frame 7, vertices 28 to 31. The frame index stays at or below 15, within the
		 * 16 frames, because updateExplosions removes any explosion past 1.0 before the next draw.
		 */
		private void drawExplosions(GL10 gl, ArrayList<Explosion> explosions) {
			explosionTexture.bind();
			for (int i=0;i<explosions.size();i++) {
				Explosion explosion = explosions.get(i);
				gl.glPushMatrix();
				gl.glTranslatef(explosion.position.x, explosion.position.y, 0);
				explosionMesh.render(Mesh.PrimitiveType.TriangleFan, (int)(explosion.aliveTime*15.0f)*4, 4);
				gl.glPopMatrix();
			}
		}

		/**
		 * Advances the game by one frame in a fixed order: time step, robot, birds, fruits,
		 * spawning, invasion logic, win and loss checks, end-screen corners, and finally
		 * explosions. It runs inside the frame's lock, so every list and robo change here is
		 * atomic relative to taps and menu restarts.
		 */
		public void simulate() {
			// Nothing moves until the info overlay is dismissed, and lastFrame stays untouched
			// during that time.
			if (showInfo) {
				return;
			}
			long currentFrameStart = System.nanoTime();
			// With no earlier timestamp, the previous delta is reused; it is 0 at the very start,
			// so time spent on the info screen never becomes one huge step.
			if (lastFrame != 0) {
				// Converts nanoseconds to seconds. For example, 16,666,667 ns gives about 0.0167.
				delta = (currentFrameStart - lastFrame) / 1000000000.0f;
			}
			lastFrame = currentFrameStart;
	
			// Passes the frame time and the second accelerometer axis to the robot's own update.
			robo.update(delta, acceleration[1]);
			
			for (int i = 0; i < birds.size(); i++) {
				Bird b = birds.get(i);
				b.update(delta);
				// A bird closer than 0.13 to the robot is caught. Type 0 adds 2 seconds to
				// aliveTime, type 1 sets robo.freezed to 4, and any other type only counts toward
				// robo.birds.
				if (b.position.distance(robo.position) < 0.13f) {
					switch (b.type) {
					case 0:
						robo.aliveTime += 2f;
						break;
					case 1:
						robo.freezed = 4f;
						break;
					}
					robo.birds++;
					birds.remove(i);
				}
				// Birds that have moved past x = ±1.3, beyond the visible -1 to 1 range, are
				// dropped.
				if (b.position.x < -1.3f || b.position.x > 1.3f) {
					birds.remove(i);
				}
			}
			
			for (int i = 0; i < fruits.size(); i++) {
				Fruit f = fruits.get(i);
				// Fruits move with getFruitDelta, so while robo.freezed is positive they advance
				// at a third of the normal speed.
				f.update(getFruitDelta(delta));
				// Endless mode: touching any live fruit within 0.1 ends the run with the try-again
				// screen (mode 2).
				if (robo.mode==3) {
					if (f.position.distance(robo.position) < 0.1f) {
						if (!f.dead) {
							robo.mode = 2;
							// The run's aliveTime is saved as the endless record only when it
							// beats the stored value (0 when none is stored), and the record is
							// stored truncated to whole seconds.
							if (settings.getInt("endless", 0)<robo.aliveTime) {
								editor.putInt("endless",(int)robo.aliveTime);
								editor.commit();
								// The message's what field carries the new record in whole
								// seconds; recordHandler turns it into a toast on the UI thread.
								recordHandler.sendEmptyMessage((int)robo.aliveTime);
							}
							addAchievments();
						}
					}
					// In endless mode a dead fruit is removed immediately instead of being left to
					// fade.
					if (f.dead) {
						fruits.remove(i);	
					}
				} else {
					// In every other mode, a live fruit within 0.12 of the robot is caught and
					// removed at once.
					if (f.position.distance(robo.position) < 0.12f && !f.dead) {
						// The bounds check matters for id 3 fruits, which have no target slot; a
						// catch still counts toward robo.fruits.
						if (f.id<robo.levelFruits.length) {
							robo.levelFruits[f.id]--;
						}
						if (f.id<robo.achievFruits.length) {
							robo.achievFruits[f.id]++;
						}
						
						robo.fruits++;
						fruits.remove(i);
					}
					// A dead fruit stays in the list for Fruit.MAX_DEAD_TIME so drawFruits can
					// fade it, and is then counted as missed; it never lowers levelFruits.
					if (f.dead) {
						if (System.currentTimeMillis()-f.deadTime>Fruit.MAX_DEAD_TIME) {
							fruits.remove(i);
							robo.missedFruits++;
						}
					}
				}
			}
	
			// The bird timer runs in every mode, but no bird is spawned during the invasion.
			newbird -= delta;
			if (newbird <= 0 && robo.mode!=11) {
				birds.add(new Bird());
				// The next random bird comes 4 to 7 seconds later.
				newbird = (float) (4.0f + (Math.random() * 3.0f));
			}
	
			// Only the head of the queue is examined, so at most one queued item is released per
			// frame, and only once playTime has passed its start.
			if (level.size() > 0) {
				// Exact class comparison: an instance of a subclass of Fruit or Bird would match
				// neither branch and would block the queue for good.
				if (level.get(0).getClass() == Fruit.class) {
					Fruit f = (Fruit) level.get(0);
					if (f.start < robo.playTime) {
						fruits.add(f);
						level.remove(0);
					}
				} else if (level.get(0).getClass() == Bird.class) {
					Bird b = (Bird) level.get(0);
					if (b.start < robo.playTime) {
						birds.add(b);
						level.remove(0);
					}
				}
			} else if (robo.mode==3) {
				// The number of fruits allowed grows with aliveTime and is capped at 25. Example:
				// aliveTime 7.9 allows 7, so with 6 fruits in play one more pair is added,
				// bringing the count to 8.
				int maxfruits = (int)robo.aliveTime;
				if (maxfruits > 25) {
					maxfruits = 25;
				}
				if (fruits.size() < maxfruits) {
					Fruit f = new Fruit();
					f.id = 3;
					// The first fruit of each pair gets a random speed from 0.05 up to 0.35; the
					// second keeps its default speed.
					f.speed = (float) (0.05f + (Math.random() * 0.3));
					fruits.add(f);
					Fruit f1 = new Fruit();
					// When lastTaunt has dropped below zero, the second fruit starts at the
					// robot's current x, and at most one such fruit is aimed every 2 seconds.
					if (robo.lastTaunt < 0) {
						robo.lastTaunt = 2.0f;
						f1.position.x = robo.position.x;
					}
					f1.id = 3;
					fruits.add(f1);
				}
			} else {
				// After a scripted queue empties, default fruits keep coming, up to 11 in play, in
				// every mode other than endless and invasion. This includes the end screens.
				if (robo.mode!=11 && fruits.size() < 11) {
					fruits.add(new Fruit());
				}
			}
			
			// Invasion logic. ufos is non-empty whenever this block runs, because the frame that
			// empties it switches the mode to 5 further down.
			if (robo.mode==11) {
				// When the UFO shot timer has dropped below zero, a random UFO fires downward and
				// the timer is set to 0.5 seconds.
				if (robo.lastUfoShot < 0) {
					int rand = (int)(Math.random() * ufos.size());
					shots.add(new Shot(new Vector(ufos.get(rand).position.x,ufos.get(rand).position.y,0), Shot.bot));
					robo.lastUfoShot = 0.5f;
				}
				// If any UFO reaches an edge at x = ±1, the whole formation turns together. When
				// both edges are hit in the same frame, the last UFO checked decides the
				// direction.
				boolean changeDirection = false;
				boolean direction = true;
				for (int i = 0; i < ufos.size(); i++) {
					Ufo u = ufos.get(i);
					u.update(delta);
					if (u.position.x>=1.0f) {
						direction = Ufo.left;
						changeDirection = true;
					}
					if (u.position.x<=-1.0f) {
						direction = Ufo.right;
						changeDirection = true;
					}
				}
				if (changeDirection) {
					changeUfoDirections(direction);
				}
				// Each shot is moved first and dropped when it reports dead; then upward shots are
				// tested against the UFOs and downward shots against the robot.
				for (int i=0;i<shots.size();i++) {
					Shot shot = shots.get(i);
					shot.update(delta);
					if (shot.dead) {
						shots.remove(i);
					}

					for (int z=0; z<ufos.size();z++) {
						if (shot.direction==Shot.top) {
							// An upward shot within 0.1 of a UFO destroys both and leaves an
							// explosion at the UFO's position; the break stops the inner loop
							// after one hit.
							if (ufos.get(z).position.distance(shot.position)<0.1f) {
								explosions.add(new Explosion(ufos.get(z).position));
								ufos.remove(z);
								shots.remove(i);
								break;
							}
						} else {
							// A downward shot within 0.08 of the robot ends the invasion with the
							// try-again screen.
							if (robo.position.distance(shot.position)<0.08f) {
								robo.mode = 2;
								break;
							}
						}
					}
				}
				// All UFOs gone means the invasion is won (mode 5).
				if (ufos.size()<1) {
					robo.mode = 5;
					// Stores the fastest clear in whole seconds; the default of 999 means the
					// first clear below 999 seconds is always saved.
					if (settings.getInt("ufoinvasion",999)>(int)robo.playTime) {
						editor.putInt("ufoinvasion", (int)robo.playTime);
						editor.commit();
					}
				}
			}
			
	
			// A scripted round is won when all three fruit targets are at or below zero while
			// still in play mode.
			if (robo.mode==0 &&  robo.levelFruits[0] <= 0 && robo.levelFruits[1] <= 0
					&& robo.levelFruits[2] <= 0) {
				// Level 7 and above use the awesome screen; earlier levels get the congratulation
				// screen, which offers a next-level corner.
				if (robo.level<7) {
					robo.mode = 1;
				} else {
					robo.mode = 4;
				}
				// Unlocks the next level by storing level + 2 whenever the stored value is at most
				// level + 1. Example: finishing level 2 with 3 stored writes 4; with 5 stored
				// nothing changes.
				if (settings.getInt("maxlevel",1)<=robo.level+1) {
					editor.putInt("maxlevel", robo.level+2);
					editor.commit();
				}
				addAchievments();
			}
	
			// Running out of time in play mode records achievements first and then switches to the
			// try-again screen.
			if (robo.mode==0 && robo.aliveTime <= 0) {
				addAchievments();
				robo.mode = 2;
			}
	
			// On every end screen, steering the robot into the top-left corner (x < -0.8, y > 0.8)
			// restarts the same level.
			if (robo.mode==1 || robo.mode==2 || robo.mode==4 || robo.mode==5) {
				if (robo.position.x < -0.8f && robo.position.y > 0.8f) {
					initLevel();
				}
				if (robo.mode==1) {
					if (robo.position.x > 0.8f && robo.position.y > 0.8f) {
						// Only after a level win, the top-right corner starts the loading screen
						// for level + 1 and finishes this activity.
						Intent i = new Intent(PlayScreen.this, LoadingScreen.class);
						i.putExtra("level", robo.level+1);
						startActivity(i);
						finish();						
						// Moving to mode 2 keeps later frames, which can still run before the
						// activity goes away, from starting the next level a second time.
						robo.mode = 2;
					}
				}
			}
			
			// Explosions advance after everything else, so an explosion added this frame already
			// ages by one delta before it is first drawn.
			updateExplosions(delta);
		}
		
		
		/**
		 * Ages each explosion and drops it once aliveTime exceeds 1.0, which keeps the frame index
		 * used in drawExplosions within the sheet.
		 */
		private void updateExplosions(float delta) {
			for (int i=0;i<explosions.size();i++) {
				Explosion explosion = explosions.get(i);
				explosion.update(delta);
				if (explosion.aliveTime>1.0f) {
					explosions.remove(i);
				}
			}
		}

		/**
		 * Turns every UFO and finds the lowest y in the formation, starting from 1. Turning is the
		 * point at which descent is checked; the game is lost if any UFO is below y -0.7.
		 */
		public void changeUfoDirections(boolean direction) {
			float height = 1;
			for (int i = 0; i < ufos.size(); i++) {
				Ufo u = ufos.get(i);
				u.changeDirection(direction);
				if (u.position.y<height) {
					height = u.position.y;
				}
			}
			if (height<-0.7f) {
				robo.mode = 2;
			}
		}
		
		/**
		 * While the robot is frozen, fruits advance at a third of the frame time. Example: delta
		 * 0.03 becomes 0.01.
		 */
		public float getFruitDelta(float delta) {
			float fruitDelta = delta;
			if (robo.freezed>0) {
				fruitDelta = delta/3.0f;
			}
			return fruitDelta;
		}

		/**
		 * Called at the end of endless and scripted rounds, never in invasion mode. It runs on the
		 * GL thread, writes progress with the shared editor, and posts toasts through toastHandler
		 * so they are shown on the UI thread.
		 */
		public void addAchievments() {
			// Level Achievement
			int achiev = settings.getInt("lvl"+robo.level, 0);
			if (achiev<100) {
				// Percentage = (caught − missed) / caught × 100, truncated. Example: 18 caught and
				// 2 missed gives 88. With nothing caught, the float division yields NaN or
				// negative infinity, which cast to 0 or Integer.MIN_VALUE, so nothing is stored.
				int nachiev = (int)(((float)(robo.fruits-robo.missedFruits)/robo.fruits)*100.0f);
				// Only an improvement on the stored percentage is saved and announced; the toast
				// shows the gain.
				if (nachiev>achiev) {
					Bundle b = new Bundle();
					// Levels are shown one-based, so robo.level 0 appears as level 1.
					b.putString("text", "achieved "+nachiev+"% of level "+(robo.level+1)+" (+"+(nachiev-achiev)+")");
					b.putInt("lenght", Toast.LENGTH_LONG);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("lvl"+robo.level, nachiev);
					editor.commit();
				}
			}
			
			// Diamant Achievement
			achiev = settings.getInt("achiev_diamants100", 0);
			if (achiev<100) {
				if (robo.diamants>0) {
					Bundle b = new Bundle();
					int nachiev = achiev+robo.diamants;
					if (nachiev>=100) {
						nachiev = 100;
						b.putString("text", "Achievement Diamant Digger Complete");
						b.putInt("lenght", Toast.LENGTH_LONG);
					} else {
						b.putString("text", "Achievement Diamant Digger: "+nachiev+"/"+100+" (+"+robo.diamants+")");
						b.putInt("lenght", Toast.LENGTH_SHORT);
					}
					b.putInt("imgres", R.drawable.toast_diamant);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("achiev_diamants100", nachiev);
					editor.commit();
				}
			}
			// Bird Achievement;
			achiev = settings.getInt("achiev_birds500", 0);
			if (achiev<500) {
				if (robo.birds>0) {
					Bundle b = new Bundle();
					int nachiev = achiev+robo.birds;
					if (nachiev>=500) {
						nachiev = 500;
						b.putString("text", "Achievement Bird Catcher Complete");
						b.putInt("lenght", Toast.LENGTH_LONG);
					} else {
						b.putString("text", "Achievement Bird Catcher: "+nachiev+"/"+500+" (+"+robo.birds+")");
						b.putInt("lenght", Toast.LENGTH_SHORT);
					}
					b.putInt("imgres", R.drawable.toast_bird);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("achiev_birds500", nachiev);
					editor.commit();
				}
			}
			// Apple Achievement
			achiev = settings.getInt("achiev_apple5000", 0);
			if (achiev<5000) {
				if (robo.achievFruits[0]>0) {
					Bundle b = new Bundle();
					int nachiev = achiev+robo.achievFruits[0];
					if (nachiev>=5000) {
						nachiev = 5000;
						b.putString("text", "Achievement Apple Farmer Complete");
						b.putInt("lenght", Toast.LENGTH_LONG);
					} else {
						b.putString("text", "Achievement Apple Farmer: "+nachiev+"/"+5000+" (+"+robo.achievFruits[0]+")");
						b.putInt("lenght", Toast.LENGTH_SHORT);
					}
					b.putInt("imgres", R.drawable.toast_apple);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("achiev_apple5000", nachiev);
					editor.commit();
				}
			}
			// Citrus Achievement;
			achiev = settings.getInt("achiev_citrus2000", 0);
			if (achiev<500) {
				if (robo.achievFruits[1]>0) {
					Bundle b = new Bundle();
					int nachiev = achiev+robo.achievFruits[1];
					if (nachiev>=500) {
						nachiev = 500;
						b.putString("text", "Achievement Citrus Farmer Complete");
						b.putInt("lenght", Toast.LENGTH_LONG);
					} else {
						b.putString("text", "Achievement Citrus Farmer: "+nachiev+"/"+500+" (+"+robo.achievFruits[1]+")");
						b.putInt("lenght", Toast.LENGTH_SHORT);
					}
					b.putInt("imgres", R.drawable.toast_citrus);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("achiev_citrus2000", nachiev);
					editor.commit();
				}
			}
			// Orange Achievement;
			achiev = settings.getInt("achiev_orange2000", 0);
			if (achiev<100) {
				if (robo.achievFruits[2]>0) {
					Bundle b = new Bundle();
					int nachiev = achiev+robo.achievFruits[2];
					if (nachiev>=100) {
						nachiev = 100;
						b.putString("text", "Achievement Orange Farmer Complete");
						b.putInt("lenght", Toast.LENGTH_LONG);
					} else {
						b.putString("text", "Achievement Orange Farmer: "+nachiev+"/"+100+" (+"+robo.achievFruits[2]+")");
						b.putInt("lenght", Toast.LENGTH_SHORT);
					}
					b.putInt("imgres", R.drawable.toast_orange);
					Message msg = new Message();
					msg.setData(b);
					toastHandler.sendMessage(msg);
					editor.putInt("achiev_orange2000", nachiev);
					editor.commit();
				}
			}
		}

		/**
		 * Created with the no-argument Handler while the Renderer is built on the UI thread, so
		 * its messages run on the main looper even when sent from the GL thread. Missing keys fall
		 * back to the default icon and a long duration.
		 */
		Handler toastHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String s = msg.getData().getString("text");
				int imgres = msg.getData().getInt("imgres", R.drawable.toast_icon);
				int lenght = msg.getData().getInt("lenght", Toast.LENGTH_LONG);
				showToast(s, imgres, lenght);
			}
		};
		/**
		 * Shows the new endless record carried in what; the value -1 selects a "no new score"
		 * toast instead.
		 */
		Handler recordHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	if (msg.what==-1) {
	        		showToast("no new score",R.drawable.toast_icon,Toast.LENGTH_LONG);
	        	} else {
	        		showToast("NEW endless score "+msg.what+" seconds!",R.drawable.toast_icon,Toast.LENGTH_LONG);
	        	}
	        }
	    };
	    
		/**
		 * Builds a custom toast from the toast layout, with the given icon, text and length,
		 * pinned to the top of the screen. It has to run on the UI thread, which both handlers
		 * provide.
		 */
		public void showToast(String t, int imgres, int lenght) {
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout));

			ImageView image = (ImageView) layout.findViewById(R.id.image);
			image.setImageResource(imgres);
			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText(t);

			// The font asset is loaded again on every call.
			Typeface tf = Typeface.createFromAsset(getAssets(), "font.ttf");
			text.setTypeface(tf);

			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.TOP, 0, 0);
			// A vertical margin of 0.05 moves the toast down from the top edge by 5% of the screen
			// height.
			toast.setMargin(0, 0.05f);
			toast.setDuration(lenght);
			toast.setView(layout);
			toast.show();
		}
		
		/**
		 * Splits num into decimal digits, most significant first, and draws each one as a scaled
		 * digit quad, space apart starting at x. Example: 305 becomes [3, 0, 5] at x, x + space
		 * and x + 2·space.
		 */
		public void drawInt(GL10 gl, int num, float x, float y, float size, float space) {

			List<Integer> digits = new LinkedList<Integer>();
			// Zero is handled separately because the loop below would produce no digits for it.
			if (num == 0) {
				digits.add(0, 0);
			} else {
				// A negative number also produces no digits, so nothing is drawn for it.
				while (num > 0) {
					digits.add(0, num % 10);
					num /= 10;
				}
			}

			// Digits are tinted black through the modulated colour, and white is restored
			// afterwards for the draws that follow.
			gl.glColor4f(0, 0, 0, 1);
			
			textTexture.bind();
			for (int i = 0; i < digits.size(); i++) {
				gl.glPushMatrix();
				gl.glTranslatef(x+i*space, y, 0);
				gl.glScalef(size, size, 1);
				textMesh[digits.get(i)].render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
			
			}
			gl.glColor4f(1, 1, 1, 1);
		}
		
		/**
		 * Play-mode HUD: aliveTime at the top left, then for each of the three fruit ids its icon
		 * and remaining target count, shown only while that count is still above zero.
		 */
		public void drawText(GL10 gl) {
			drawInt(gl,(int)robo.aliveTime,-0.95f,0.88f,0.75f,0.1f);
			// Count Fruits
			if (robo.levelFruits[0]>0) {
				fruitsTexture[0].bind();
				gl.glPushMatrix();
				gl.glTranslatef(-0.35f, 0.88f, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
				// The count sits 0.15 to the left of its icon, drawn at a smaller size and spacing
				// than the clock.
				drawInt(gl,robo.levelFruits[0],-0.5f,0.88f,0.5f,0.05f);
			}
			if (robo.levelFruits[1]>0) {
				fruitsTexture[1].bind();
				gl.glPushMatrix();
				gl.glTranslatef(-0.05f, 0.88f, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
				drawInt(gl,robo.levelFruits[1],-0.2f,0.88f,0.5f,0.05f);
			}
			if (robo.levelFruits[2]>0) {
				fruitsTexture[2].bind();
				gl.glPushMatrix();
				gl.glTranslatef(0.25f, 0.88f, 0);
				gl.glScalef(0.5f, 0.5f, 1);
				roboMesh.render(Mesh.PrimitiveType.TriangleFan);
				gl.glPopMatrix();
				drawInt(gl,robo.levelFruits[2],0.1f,0.88f,0.5f,0.05f);
			}
			
		}
		
		/**
		 * Textures assigned in onSurfaceCreated. They are null until the first surface exists, and
		 * stay null after a failed asset load.
		 */
		Texture diamantTexture;
		Texture[] birdTexture;
		Texture[] fruitsTexture;
		Texture awesomeTexture;
		Texture againTexture;
		Texture congratulationTexture;
		Texture textTexture;
		Texture tipTexture;
		Texture backgroundTextureInfo;
		Texture explosionTexture;
		Texture laserTexture;
		Texture ufoTexture;
	}
	
	/**
	 * Read by both threads. It starts true, is cleared by the first finger lift, and nothing shown
	 * sets it back, so a restart in the same activity skips the info screen.
	 */
	boolean showInfo = true;
	/**
	 * Whether a finger is currently down, as judged from the last event handled.
	 */
	boolean isTouched = false;
	float touchX, touchY;
	
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Down and move both count as touching, so holding and dragging keeps firing or jumping on
    	// each move event.
    	if (event.getAction() == MotionEvent.ACTION_DOWN ||
    		event.getAction() == MotionEvent.ACTION_MOVE) {
    		touchX = (int)event.getX(0);
    		touchY = (int)event.getY(0);
    		isTouched = true;
    	} 
    	
    	// Lifting the finger ends the touch; the first lift also dismisses the info overlay and
    	// lets simulate start.
    	if (event.getAction() == MotionEvent.ACTION_UP) {
    		isTouched = false;
    		if (showInfo) {
        		showInfo = false;
        	}
    	}
    	
    	if (!showInfo) {
    		if (isTouched) {
    			// Firing changes shots and reads ufos, so it takes the frame's lock; ufos cannot
    			// be empty here, because the frame that empties it leaves mode 11.
    			if (robo.mode==11) {
    				synchronized (shots) {
	    				// Fires at most once every 200 ms, no matter how many events arrive while
	    				// the finger is held.
	    				if (System.currentTimeMillis()-robo.lastShot>200) {
		    				// The player's shot starts at the robot's x and at y -0.7, moving up.
		    				shots.add(new Shot(new Vector(robo.position.x,-0.7f,0), Shot.top));
		    				int rand = (int)(Math.random() * ufos.size());
		    				// Each player shot also makes a random UFO fire back, and a second one
		    				// fires as well once fewer than 20 UFOs remain.
		    				shots.add(new Shot(new Vector(ufos.get(rand).position.x,ufos.get(rand).position.y,0), Shot.bot));
		    				if (ufos.size()<20) {
		    					rand = (int)(Math.random() * ufos.size());
			    				shots.add(new Shot(new Vector(ufos.get(rand).position.x,ufos.get(rand).position.y,0), Shot.bot));	
		    				}
		    				robo.lastShot = System.currentTimeMillis();
	    				}
    				}
    			} else {
	    			// Each down or move event adds 30 to jumpTime, so a longer or more active hold
	    			// keeps raising it.
	    			robo.jump = true;
	    			robo.jumpTime += 30.0f;
    			}
    		} else {
    			// Releasing clears the jump state, so the next press starts from zero.
    			robo.jump = false;
    			robo.jumpTime = 0;
    		}
    		try {
    			// Blocks the UI thread for 30 ms after each handled event. Any interruption is
    			// swallowed.
    			Thread.sleep(30);
    		} catch (Exception e) {
    			
    		}
    	}
    	// Always reports the event as consumed.
    	return true;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Copies the three axis values so the array belongs to this activity; the GL thread reads
		// index 1 on its next frame.
		System.arraycopy(event.values, 0, acceleration, 0, 3);
	}
	
}
