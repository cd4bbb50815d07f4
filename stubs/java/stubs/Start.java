// Stand-in (not the real thing): the phone's launcher, run by the README's start command.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.zendavik.papernatureadventures.PlayScreen;
import com.zendavik.papernatureadventures.models.Robotor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's launcher, run by the README's start command: it starts the game from
 * the package's launch intent as Android does, with the "level" extra of the system property
 * level when one is given, lifts the info overlay with a touch and plays fifteen seconds through
 * the stand-in GPU, printing the state of the round and what is on screen each second.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void play() throws Exception {
        Phone.install();
        Intent launch = Phone.launchIntent();
        String level = System.getProperty("level");
        if (level != null) {
            // As another app, or `am start --ei level N`, would start it.
            launch.putExtra("level", Integer.parseInt(level));
        }
        Activity loading = Phone.start(launch).get();
        PlayScreen game = (PlayScreen) Phone.start(shadowOf(loading).getNextStartedActivity()).get();
        Gpu gpu = new Gpu(game, null);
        System.out.println("started " + loading.getLocalClassName() + ", then " + game.getLocalClassName());
        Phone.touch(game, MotionEvent.ACTION_DOWN);
        Phone.touch(game, MotionEvent.ACTION_UP);
        for (int second = 1; second <= 15; second++) {
            // Frames come every 20 ms of the shadow clock, 50 a second, unlike a real GL thread,
            // which draws at the display's pace.
            for (int frame = 0; frame < 50; frame++) {
                gpu.frame(20);
            }
            Robotor robo = ReflectionHelpers.getField(game, "robo");
            boolean invasion = robo.level == -2;
            // The clock that the HUD shows: the time left in a level, the time survived in endless
            // mode, the time played in the UFO invasion.
            System.out.println(second + " s: mode " + robo.mode + ", clock "
                    + (int) (invasion ? robo.playTime : robo.aliveTime)
                    + (invasion ? ", " + game.ufos.size() + " UFOs left" : "") + ", " + game.fruits.size()
                    + " fruit falling, " + game.level.size() + " still to come, " + game.birds.size() + " birds flying");
        }
    }
}
