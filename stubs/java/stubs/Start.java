// Stand-in (not the real thing): the phone's launcher, run by the README's start command.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;

import com.zendavik.papernatureadventures.PlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the phone's launcher, run by the README's start command: it starts the game from
 * the package's launch intent as Android does, lifts the info overlay with a touch and plays
 * fifteen seconds through the stand-in GPU, printing what is on screen each second.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void play() throws Exception {
        Phone.install();
        Activity loading = Phone.launch();
        PlayScreen game = (PlayScreen) Phone.start(shadowOf(loading).getNextStartedActivity()).get();
        Gpu gpu = new Gpu(game, null);
        System.out.println("started " + loading.getLocalClassName() + ", then " + game.getLocalClassName());
        Phone.touch(game, MotionEvent.ACTION_DOWN);
        Phone.touch(game, MotionEvent.ACTION_UP);
        for (int second = 1; second <= 15; second++) {
            for (int frame = 0; frame < 50; frame++) {
                gpu.frame(20);
            }
            System.out.println(second + " s: " + game.fruits.size() + " fruit falling, " + game.level.size()
                    + " still to come, " + game.birds.size() + " birds flying");
        }
    }
}
