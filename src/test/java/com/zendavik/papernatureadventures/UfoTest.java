/*
 * Tests the UFO invasion round (level -2) under Robolectric. Each test builds a Game at that level
 * and lifts it, then drives it with play, playUntil and touch. They check the formation's march,
 * the player's and the UFOs' shots, explosions, and how a round is won or lost through the mode of
 * game.play.robo.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zendavik.papernatureadventures.models.Explosion;
import com.zendavik.papernatureadventures.models.Robotor;
import com.zendavik.papernatureadventures.models.Shot;
import com.zendavik.papernatureadventures.models.Ufo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UfoTest {

    @Test
    public void theFormationMarchesAndTurnsLowerAtTheEdge() throws Exception {
        Game game = new Game(-2).lift();
        List<Ufo> ufos = game.play.ufos;
        assertEquals(75, ufos.size());
        Ufo last = ufos.get(74);
        float y = last.position.y;
        // The last of the 75 UFOs marches until it turns left, which happens at x = 1, and every
        // other UFO turns in the same step.
        assertTrue(game.playUntil(4, () -> last.direction == Ufo.left));
        assertEquals(1, last.position.x, 0.01f);
        for (Ufo u : ufos) {
            assertEquals(Ufo.left, u.direction);
        }
        // The turn also lowers the formation by 0.05, so the last UFO sits exactly that far below
        // its starting height.
        assertEquals(y - 0.05f, last.position.y, 1e-4f);
        game.play(1);
        // One more second after the turn carries it 0.15 left, and mode stays 11, the mode held
        // while the round is on.
        assertEquals(1 - 0.15f, last.position.x, 0.01f);
        assertEquals(11, game.play.robo.mode);
    }

    @Test
    public void aTouchFiresAndAHitBlowsUpAUfoForASecond() throws Exception {
        Game game = new Game(-2).lift();
        List<Shot> shots = game.play.shots;
        // The game's wall clock starts near zero under Robolectric, and shots are 200 ms apart.
        game.play(0.2f);
        game.touch(MotionEvent.ACTION_DOWN);
        assertEquals(2, shots.size());
        assertEquals(Shot.top, shots.get(0).direction);
        assertEquals(Shot.bot, shots.get(1).direction);
        game.touch(MotionEvent.ACTION_UP);
        // A second tap at the same clock time adds no shots, because the 200 ms gap since the
        // first pair has not passed.
        game.touch(MotionEvent.ACTION_DOWN);
        assertEquals(2, shots.size());
        game.touch(MotionEvent.ACTION_UP);

        assertTrue(game.playUntil(2, () -> game.play.ufos.size() < 75));
        assertEquals(74, game.play.ufos.size());
        Explosion explosion = game.play.explosions.get(0);
        float hit = game.play.robo.playTime;
        assertTrue(game.playUntil(2, () -> game.play.explosions.isEmpty()));
        // The explosion is removed about one second (within 0.05) after the UFO count first drops.
        assertEquals(1, game.play.robo.playTime - hit, 0.05f);
        assertTrue(explosion.aliveTime > 1);
    }

    @Test
    public void aTapWaitsForTheFrameBeingDrawn() throws Exception {
        Game game = new Game(-2).lift();
        game.play.robo.lastUfoShot = 10;
        game.play(0.2f);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // The shot count read beside the frame being drawn is still 0, and both shots exist only
        // afterwards.
        assertEquals(0, (int) game.besideAFrame(() -> game.play.onTouchEvent(down), game.play.shots::size));
        assertEquals(2, game.play.shots.size());
    }

    @Test
    public void shootingTheLastUfoWinsAndKeepsTheFastestTime() throws Exception {
        // The run at 3 seconds stores 3 under "ufoinvasion"; the slower run at 4 seconds leaves
        // that 3 in place.
        for (int seconds : new int[] {3, 4}) {
            Game game = new Game(-2).lift();
            Robotor robo = game.play.robo;
            // No UFO fires on its own meanwhile, so no enemy shot is in flight when the formation
            // is trimmed, and the lone UFO's return fire lands after the player's shot.
            robo.lastUfoShot = seconds + 1;
            game.play(seconds);
            game.play.ufos.subList(1, 75).clear();
            // The lone UFO is put straight above the player so that the player's shot hits it.
            game.play.ufos.get(0).position = new Vector(robo.position.x, -0.4f, 0);
            game.touch(MotionEvent.ACTION_DOWN);
            assertTrue(game.playUntil(1, () -> robo.mode != 11));
            assertEquals(5, robo.mode);
            assertEquals(3, Game.settings().getInt("ufoinvasion", 999));
        }
    }

    @Test
    public void anEnemyShotOnThePlayerLoses() throws Exception {
        Game game = new Game(-2).lift();
        Vector robo = game.play.robo.position;
        // An enemy shot moving down starts 0.2 above the player, so it lands well within a second.
        game.play.shots.add(new Shot(new Vector(robo.x, robo.y + 0.2f, 0), Shot.bot));
        assertTrue(game.playUntil(1, () -> game.play.robo.mode != 11));
        assertEquals(2, game.play.robo.mode);
    }

    @Test
    public void theFormationLandingLoses() throws Exception {
        Game game = new Game(-2).lift();
        for (Ufo u : game.play.ufos) {
            // Lowering every UFO by 0.8 lets the formation reach the ground within four seconds.
            u.position.y -= 0.8f;
        }
        assertTrue(game.playUntil(4, () -> game.play.robo.mode != 11));
        assertEquals(2, game.play.robo.mode);
        assertEquals(Ufo.left, game.play.ufos.get(0).direction);
    }
}
