/*
 * Tests level -1, the endless mode (mode 3), where only fruits of id 3 fall and the round goes on
 * until one of them hits the robot. At the end of the round, the whole seconds survived are
 * compared with the "endless" record in the settings. A better time is saved and toasted, and a
 * lower time leaves the stored record alone.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendavik.papernatureadventures.models.Fruit;
import com.zendavik.papernatureadventures.models.Robotor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EndlessTest {

    @Test
    public void badApplesRainUntilOneHitsAndTheNewRecordIsSavedAndToasted() throws Exception {
        Game game = new Game(-1).lift();
        Robotor robo = game.play.robo;
        boolean[] overThePlayer = {false};
        assertTrue(game.playUntil(30, () -> {
            if (robo.mode != 3) {
                return true;
            }
            // The number of falling apples is capped at one more than the whole seconds alive, up
            // to 25: at 3.5 seconds there are at most 4.
            assertTrue(game.play.fruits.size() <= Math.min((int) robo.aliveTime, 25) + 1);
            for (Fruit f : game.play.fruits) {
                assertEquals(3, f.id);
                // An exact match of x shows that at least one apple was dropped straight above the
                // robot.
                overThePlayer[0] |= f.position.x == robo.position.x;
            }
            return false;
        }));
        assertEquals(2, robo.mode);
        assertTrue(overThePlayer[0]);
        game.play(0.1f);
        // The record is the whole seconds alive, truncated: 7.9 seconds stores 7.
        int record = (int) robo.aliveTime;
        assertEquals(record, Game.settings().getInt("endless", 0));
        assertTrue(ShadowToast.showedCustomToast("NEW endless score " + record + " seconds!", R.id.text));
    }

    @Test
    public void atMostTwentyFiveApplesFallAndALowerTimeKeepsTheRecord() throws Exception {
        Game.settings().edit().putInt("endless", 1000).commit();
        Game game = new Game(-1).lift();
        Robotor robo = game.play.robo;
        robo.aliveTime = 60;
        game.play(0.5f);
        // At 60 seconds the cap is min(60, 25) + 1 = 26 apples, and half a second is enough to
        // reach it.
        assertEquals(26, game.play.fruits.size());

        assertTrue(game.playUntil(10, () -> robo.mode != 3));
        game.play(0.1f);
        assertEquals(1000, Game.settings().getInt("endless", 0));
        assertFalse(ShadowToast.showedCustomToast("NEW endless score " + (int) robo.aliveTime + " seconds!", R.id.text));
    }
}
