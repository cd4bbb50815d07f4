/*
 * Tests how the screens shown after a round react to touches in the top corners: the top left
 * after a loss and the top right after a win. Each test steers toward the corner point with
 * chaseUntil, which presses while the corner lies above the robot, until the screen changes.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zendavik.papernatureadventures.models.Robotor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {

    @Test
    public void theTopLeftCornerRestartsALostLevel() throws Exception {
        Game game = new Game(0).lift();
        Robotor lost = game.play.robo;
        // With no time left, the next frames end the round as lost, mode 2.
        lost.aliveTime = 0;
        game.play(0.1f);
        assertEquals(2, lost.mode);
        assertTrue(game.chaseUntil(5, () -> new Vector(-1, 1, 0), () -> game.play.robo != lost));
        assertEquals(0, game.play.robo.mode);
        // The restarted round has a new Robotor in mode 0 with the full 12 seconds, and all 30
        // objects of the level script are back.
        assertEquals(12, game.play.robo.aliveTime, 0.03f);
        assertEquals(30, game.play.level.size());
    }

    @Test
    public void theTopRightCornerOfTheCongratulationScreenStartsTheNextLevel() throws Exception {
        Game game = new Game(0).lift();
        // With no fruit left to catch, the round is won, mode 1.
        game.play.robo.levelFruits = new int[] {0, 0, 0};
        game.play(0.1f);
        assertEquals(1, game.play.robo.mode);
        assertTrue(game.chaseUntil(5, () -> new Vector(1, 1, 0), () -> game.play.isFinishing()));

        Intent loading = shadowOf(game.play).getNextStartedActivity();
        // The next level goes through LoadingScreen with level 1 as its extra, and its PlayScreen
        // starts with 29, 16 and 14 fruits of the three kinds to catch.
        assertEquals(1, loading.getIntExtra("level", 0));
        Activity next = Phone.start(loading).get();
        assertTrue(next instanceof LoadingScreen);
        PlayScreen play = (PlayScreen) Phone.start(shadowOf(next).getNextStartedActivity()).get();
        assertEquals(1, play.robo.level);
        assertArrayEquals(new int[] {29, 16, 14}, play.robo.levelFruits);
    }
}
