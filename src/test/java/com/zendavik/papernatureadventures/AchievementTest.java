/*
 * Robolectric tests of what the end of a level-0 round writes to the "settings" preferences and
 * which toasts it shows. Each test plays through the Game helper. It then reads the shown toasts
 * as a map from their text to the drawable resource of their image view, so it can look up each
 * toast it expects by its exact text.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendavik.papernatureadventures.models.Robotor;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    /** The text of each toast shown, with the drawable its image shows. */
    static Map<String, Integer> toasts() {
        // Texts are the keys, so a later toast with the same text would replace an earlier one in
        // the map.
        Map<String, Integer> toasts = new HashMap<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView().findViewById(R.id.text);
            // Each toast's text must use a typeface other than the default one.
            assertNotEquals(Typeface.DEFAULT, text.getTypeface());
            ImageView image = toast.getView().findViewById(R.id.image);
            toasts.put(text.getText().toString(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        return toasts;
    }

    @Test
    public void theEndOfARoundSavesAndToastsEachAchievement() throws Exception {
        Game game = new Game(0).lift();
        Robotor robo = game.play.robo;
        // Chases the nearest fruit for up to 15 seconds until the round leaves mode 0; the
        // counters are read afterwards so the expected toast texts can be built from them.
        assertTrue(game.chaseUntil(15, game::nearestFruit, () -> robo.mode != 0));
        int apples = robo.achievFruits[0], citrus = robo.achievFruits[1], oranges = robo.achievFruits[2];
        int birds = robo.birds;
        // The saved values and toasts are checked only after a further 0.1 seconds of frames.
        game.play(0.1f);

        SharedPreferences settings = Game.settings();
        Map<String, Integer> toasts = toasts();
        // Level 0 is stored under lvl0 but named level 1 in the toast.
        assertEquals(100, settings.getInt("lvl0", 0));
        assertEquals(R.drawable.toast_icon, (int) toasts.get("achieved 100% of level 1 (+100)"));
        assertEquals(apples, settings.getInt("achiev_apple5000", 0));
        assertEquals(R.drawable.toast_apple,
                (int) toasts.get("Achievement Apple Farmer: " + apples + "/5000 (+" + apples + ")"));
        assertEquals(citrus, settings.getInt("achiev_citrus2000", 0));
        assertEquals(R.drawable.toast_citrus,
                (int) toasts.get("Achievement Citrus Farmer: " + citrus + "/500 (+" + citrus + ")"));
        assertEquals(oranges, settings.getInt("achiev_orange2000", 0));
        assertEquals(R.drawable.toast_orange,
                (int) toasts.get("Achievement Orange Farmer: " + oranges + "/100 (+" + oranges + ")"));
        assertEquals(birds, settings.getInt("achiev_birds500", 0));
    }

    @Test
    public void countersStopAtTheirGoalsAndTheLevelShareIsNeverLowered() throws Exception {
        // Presets: lvl0 at 90, the bird counter one short of 500 and the diamond counter already
        // at its goal of 100.
        Game.settings().edit().putInt("lvl0", 90).putInt("achiev_birds500", 499)
                .putInt("achiev_diamants100", 100).commit();
        Game game = new Game(0).lift();
        Robotor robo = game.play.robo;
        // The round's own counts are small, so the test can check that the saved 90 for lvl0 stays
        // as it is.
        robo.fruits = 4;
        robo.missedFruits = 1;
        robo.birds = 3;
        robo.diamants = 2;
        robo.aliveTime = 0;
        game.play(0.1f);

        assertEquals(90, Game.settings().getInt("lvl0", 0));
        // 499 plus 3 birds is capped at 500, and reaching the goal shows the Complete toast rather
        // than a counter toast.
        assertEquals(500, Game.settings().getInt("achiev_birds500", 0));
        assertEquals(R.drawable.toast_bird, (int) toasts().get("Achievement Bird Catcher Complete"));
        assertEquals(100, Game.settings().getInt("achiev_diamants100", 0));
        // The diamond counter, already at 100, neither grows nor toasts, and no level toast
        // appears, so the bird toast is the only one.
        assertEquals(1, toasts().size());
    }
}
