/*
 * Tests the bonus objects of PlayScreen: birds that fly across and add time, a scripted bird that
 * slows the fruit, and diamonds that fall on a timer. The tests drive play through Game, steering
 * the robot with chaseUntil toward a bird or diamond position and then checking the counters on
 * the Robotor.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zendavik.papernatureadventures.models.Bird;
import com.zendavik.papernatureadventures.models.Diamant;
import com.zendavik.papernatureadventures.models.Fruit;
import com.zendavik.papernatureadventures.models.Robotor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {

    @Test
    public void aBirdFliesAcrossAndCatchingItAddsTwoSeconds() throws Exception {
        Game game = new Game(0).lift();
        Robotor robo = game.play.robo;
        game.play(0.1f);
        Bird bird = game.play.birds.get(0);
        float x = bird.position.x;
        game.play(1);
        // Over one second the bird's distance from x = 0 shrinks by 0.1, within 0.01, so it flies
        // inward at about 0.1 per second.
        assertEquals(Math.abs(x) - 0.1f, Math.abs(bird.position.x), 0.01f);

        assertTrue(game.chaseUntil(5, () -> bird.position, () -> robo.birds == 1));
        assertFalse(game.play.birds.contains(bird));
        // A round starts with 12 seconds, so aliveTime plus playTime should come to 12 plus the 2
        // seconds the bird adds.
        assertEquals(12 + 2, robo.aliveTime + robo.playTime, 0.01f);
    }

    @Test
    public void aBirdPastTheEdgeIsDropped() throws Exception {
        Game game = new Game(0).lift();
        // A bird placed at x 1.29 must be gone from the list after 0.2 seconds, which shows that
        // birds past the edge are removed.
        Bird bird = new Bird(new Vector(1.29f, 0.5f, 0), 0.1f, 0, 0);
        game.play.birds.add(bird);
        game.play(0.2f);
        assertFalse(game.play.birds.contains(bird));
    }

    @Test
    public void levelFivesScriptedBirdComesInScriptOrderAndFreezesFruitForFourSeconds() throws Exception {
        Game game = new Game(5).lift();
        Robotor robo = game.play.robo;
        Bird scripted = (Bird) game.play.level.stream().filter(o -> o instanceof Bird).findFirst().get();
        assertEquals(1, scripted.type);
        assertEquals(1.0f, scripted.start, 0);
        assertTrue(game.playUntil(10, () -> game.play.birds.contains(scripted)));
        // The scripted bird, whose start is 1.0, is expected in play only after more than 7.75
        // seconds of playTime.
        assertTrue(robo.playTime > 7.75f);
        assertTrue(game.chaseUntil(6, () -> scripted.position, () -> robo.freezed > 0));
        // The freeze lasts 4 seconds, give or take a little more than one 20 ms frame.
        assertEquals(4, robo.freezed, 0.03f);

        Fruit fruit = live(game);
        float y = fruit.position.y;
        game.play(0.02f);
        // While frozen, a fruit falls at a third of its speed: at speed s, a 0.02 second step
        // moves it down s * 0.02 / 3.
        assertEquals(fruit.speed * 0.02f / 3, y - fruit.position.y, 1e-4f);
        game.play(4);
        // After 4 more seconds the freeze is over; a fresh live fruit is taken because the earlier
        // one may have landed in the meantime.
        fruit = live(game);
        y = fruit.position.y;
        game.play(0.02f);
        assertEquals(fruit.speed * 0.02f, y - fruit.position.y, 1e-4f);
    }

    static Fruit live(Game game) {
        return game.play.fruits.stream().filter(f -> !f.dead && f.position.y > -0.5f).findFirst().get();
    }

    @Test
    public void aDiamondFallsNineSecondsAfterTheLastAndIsPickedUp() throws Exception {
        Game game = new Game(1).lift();
        Robotor robo = game.play.robo;
        assertTrue(game.playUntil(10, () -> robo.diamant != null));
        // The first diamond appears at 9 seconds of playTime; after it is picked up, the next one
        // appears at 18.
        assertEquals(9, robo.playTime, 0.05f);
        Diamant first = robo.diamant;
        assertTrue(game.chaseUntil(5, () -> first.position, () -> robo.diamant == null));
        assertTrue(first.position.y < 1);
        assertEquals(1, robo.diamants);

        assertTrue(game.playUntil(10, () -> robo.diamant != null));
        assertNotSame(first, robo.diamant);
        assertEquals(18, robo.playTime, 0.05f);
    }
}
