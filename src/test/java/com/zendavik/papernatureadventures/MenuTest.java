/*
 * Tests the options menu and pause handling of PlayScreen. pick builds a menu the way Android
 * does, prepares it, selects an item and prepares it again so the checked state shows the choice.
 * The sound state is kept under soundon in the settings and read by each new PlayScreen. A restart
 * replaces the Robotor and refills the level script, and besideAFrame checks that a restart from
 * another thread waits for the frame being drawn.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.android.internal.view.menu.MenuBuilder;
import com.zendavik.papernatureadventures.models.Fruit;
import com.zendavik.papernatureadventures.models.Robotor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Creates and prepares the options menu as Android does, then picks the item. */
    static Menu pick(PlayScreen play, int id) {
        Menu menu = new MenuBuilder(play);
        // Both calls must return true, or Android does not show the menu.
        assertTrue(play.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertTrue(play.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu));
        play.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        // Preparing the menu again after the pick updates the check mark of the sound item.
        play.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    @Test
    public void theSoundItemTurnsTheMusicOffAndOnAndIsSaved() throws Exception {
        PlayScreen play = new Game(0).play;
        assertTrue(play.mp.isPlaying());

        Menu menu = pick(play, play.SOUND_ID);
        assertFalse(play.mp.isPlaying());
        assertFalse(menu.findItem(play.SOUND_ID).isChecked());
        assertFalse(Game.settings().getBoolean("soundon", true));
        // A new PlayScreen reads soundon and starts without music.
        assertFalse(new Game(0).play.mp.isPlaying());

        menu = pick(play, play.SOUND_ID);
        assertTrue(play.mp.isPlaying());
        assertTrue(menu.findItem(play.SOUND_ID).isChecked());
        assertTrue(Game.settings().getBoolean("soundon", false));
    }

    @Test
    public void theRestartItemPutsTheLevelBackToItsStart() throws Exception {
        Game game = new Game(0).lift();
        game.play(7);
        Robotor played = game.play.robo;
        // After 7 seconds every object of the level-0 script has left the script list.
        assertTrue(game.play.level.isEmpty());

        pick(game.play, game.play.RESTART_ID);
        Robotor robo = game.play.robo;
        assertNotSame(played, robo);
        assertEquals(0, robo.playTime, 0);
        assertEquals(12, robo.aliveTime, 0);
        // A fresh level 0 needs 9, 16 and 5 fruits of the three kinds, and the first fruit of its
        // script starts at 1 second.
        assertArrayEquals(new int[] {9, 16, 5}, robo.levelFruits);
        assertTrue(game.play.fruits.isEmpty() && game.play.birds.isEmpty());
        assertEquals(30, game.play.level.size());
        assertEquals(1.0f, ((Fruit) game.play.level.get(0)).start, 0);
    }

    @Test
    public void aRestartWaitsForTheFrameBeingDrawn() throws Exception {
        Game game = new Game(0).lift();
        Robotor played = game.play.robo;
        MenuItem restart = new MenuBuilder(game.play).add(0, game.play.RESTART_ID, 0, "Restart");
        // While a frame is drawn the old robot stays in place, even with the restart given 500 ms
        // on another thread; once both are over, the robot is a new one.
        assertSame(played, game.besideAFrame(() -> game.play.onOptionsItemSelected(restart), () -> game.play.robo));
        assertNotSame(played, game.play.robo);
    }

    @Test
    public void theProfileItemOpensTheProfilePage() throws Exception {
        PlayScreen play = new Game(0).play;
        // The profile item starts a view intent for a web page.
        pick(play, play.PROFILE_ID);
        Intent view = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.social.example/profile", view.getDataString());
    }

    @Test
    public void pausingStopsTheTiltAndTheMusicAndResumingRestartsThemTheMusicOnlyWithSoundOn() throws Exception {
        Game game = new Game(0);
        game.controller.pause();
        assertFalse(game.play.mp.isPlaying());
        Phone.tilt(5);
        // While the screen is paused, a tilt does not reach it: acceleration[1] stays 0.
        assertEquals(0, game.play.acceleration[1], 0);
        game.controller.resume();
        assertTrue(game.play.mp.isPlaying());
        Phone.tilt(5);
        // After resuming, Phone.tilt(5) shows up as 5 in acceleration[1].
        assertEquals(5, game.play.acceleration[1], 0);

        pick(game.play, game.play.SOUND_ID);
        game.controller.pause();
        game.controller.resume();
        // With the sound turned off in the menu, resuming leaves the music stopped.
        assertFalse(game.play.mp.isPlaying());
    }
}
