/*
 * Follows a launch from the launcher intent: LoadingScreen finishes after starting level 0, whose
 * PlayScreen waits behind the info overlay. Frames run for two seconds without a touch and then
 * one with the finger down, and playTime stays at 0 throughout. Only after the finger is lifted do
 * frames start the level script, whose first four objects then fall as fruit.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.zendavik.papernatureadventures.models.Fruit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Gpu;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherStartsLevelZeroWhichWaitsForTheFirstTouch() throws Exception {
        Phone.install();
        Activity loading = Phone.start(Phone.launchIntent()).get();
        assertTrue(loading instanceof LoadingScreen);
        assertTrue(loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("level", -1));
        PlayScreen play = (PlayScreen) Phone.start(next).get();
        Gpu gpu = new Gpu(play, null);
        // A copy, since the screen takes objects out of its level list as they start.
        List<Object> script = new ArrayList<>(play.level);
        assertEquals(30, script.size());

        for (int frame = 0; frame < 100; frame++) {
            gpu.frame(20);
        }
        Phone.touch(play, MotionEvent.ACTION_DOWN);
        gpu.frame(20);
        assertTrue(play.showInfo);
        // Pressing alone keeps the overlay up and playTime at 0; the overlay goes away on
        // ACTION_UP.
        assertEquals(0, play.robo.playTime, 0);
        assertTrue(play.fruits.isEmpty());

        Phone.touch(play, MotionEvent.ACTION_UP);
        for (int frame = 0; frame < 150; frame++) {
            gpu.frame(20);
        }
        assertFalse(play.showInfo);
        assertEquals(4, play.fruits.size());
        // After 3 seconds the first four script entries are in play in script order, and each has
        // fallen below y 1.
        assertEquals(script.subList(0, 4), new ArrayList<Object>(play.fruits));
        for (Fruit f : play.fruits) {
            assertTrue(f.position.y < 1);
        }
    }
}
