/*
 * Tests the fruit-catching levels: winning level 0 by catching every fruit, losing when the
 * countdown runs out, and what finishing the last level or a lower one writes as maxlevel. A win
 * shows as mode 1, a loss as mode 2 and finishing level 7 as mode 4.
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

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void catchingEveryFruitOfLevelZeroWinsAndUnlocksLevelOne() throws Exception {
        Game game = new Game(0).lift();
        Robotor robo = game.play.robo;
        assertTrue(game.chaseUntil(5, game::nearestFruit, () -> robo.fruits == 1));
        // Level 0 asks for 9 fruits of the first kind, so one catch leaves 8.
        assertEquals(8, robo.levelFruits[0]);
        assertTrue(game.chaseUntil(12, game::nearestFruit, () -> robo.mode != 0));
        assertEquals(1, robo.mode);
        // The level is won once each of the three counters is at or below zero.
        assertTrue(robo.levelFruits[0] <= 0 && robo.levelFruits[1] <= 0 && robo.levelFruits[2] <= 0);
        // Winning level 0 raises maxlevel to 2.
        assertEquals(2, Game.settings().getInt("maxlevel", 1));
    }

    @Test
    public void aFruitOnTheGroundFadesAndCountsAsMissedAndTheCountdownLoses() throws Exception {
        Game game = new Game(0).lift();
        Robotor robo = game.play.robo;
        game.play(1.1f);
        Fruit first = game.play.fruits.get(0);
        assertTrue(game.playUntil(6, () -> first.dead));
        // A landed fruit lies dead for a while before it is removed and counted as missed: it is
        // still there after 1.9 more seconds and gone after 0.2 more.
        game.play(1.9f);
        assertTrue(game.play.fruits.contains(first));
        assertEquals(0, robo.missedFruits);
        game.play(0.2f);
        assertFalse(game.play.fruits.contains(first));
        assertEquals(1, robo.missedFruits);

        assertTrue(game.playUntil(20, () -> robo.mode != 0));
        assertEquals(2, robo.mode);
        assertTrue(robo.aliveTime <= 0);
    }

    @Test
    public void theLastLevelEndsAwesomeAndMaxlevelNeverDrops() throws Exception {
        Game game = new Game(7).lift();
        game.play.robo.levelFruits = new int[] {0, 0, 0};
        game.play(0.1f);
        assertEquals(4, game.play.robo.mode);
        // Finishing level 7 stores maxlevel 9, and winning level 3 afterwards leaves it at 9.
        assertEquals(9, Game.settings().getInt("maxlevel", 1));

        game = new Game(3).lift();
        // A counter at -2 also counts as done.
        game.play.robo.levelFruits = new int[] {0, -2, 0};
        game.play(0.1f);
        assertEquals(1, game.play.robo.mode);
        assertEquals(9, Game.settings().getInt("maxlevel", 1));
    }
}
