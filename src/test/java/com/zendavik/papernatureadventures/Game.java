package com.zendavik.papernatureadventures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zendavik.papernatureadventures.models.Fruit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.Gpu;
import stubs.Phone;

/** PlayScreen as a player runs it: started through LoadingScreen, drawn by the stand-in GPU, steered by tilt and touch. */
class Game {

    /**
     * Kept so tests can pause and resume PlayScreen.
     */
    final ActivityController<? extends Activity> controller;
    final PlayScreen play;
    final Gpu gpu;
    /**
     * Whether the finger is down, so chaseUntil sends only changes.
     */
    boolean pressed;

    Game(int level) throws Exception {
        this(level, null);
    }

    Game(int level, BiConsumer<String, Object[]> gl) throws Exception {
        Phone.install();
        Activity loading = Phone.start(new Intent(RuntimeEnvironment.getApplication(), LoadingScreen.class)
                .putExtra("level", level)).get();
        // LoadingScreen only forwards the level; the game is the activity it starts.
        controller = Phone.start(shadowOf(loading).getNextStartedActivity());
        play = (PlayScreen) controller.get();
        // gl, when given, sees each GL call the frames make, by name and arguments.
        gpu = new Gpu(play, gl);
    }

    /** The first touch, which lifts the info overlay. */
    Game lift() {
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        return this;
    }

    void touch(int action) {
        Phone.touch(play, action);
        // Only ACTION_DOWN counts as pressed; any other action lets go.
        pressed = action == MotionEvent.ACTION_DOWN;
    }

    void play(float seconds) {
        playUntil(seconds, () -> false);
    }

    boolean playUntil(float seconds, BooleanSupplier done) {
        return chaseUntil(seconds, () -> null, done);
    }

    /**
     * Plays 20 ms frames until done holds, for at most the given seconds, steering toward the
     * target while there is one: tilting toward its x, touching while it is higher. Then lets go
     * of the screen, levels the phone and says whether done held.
     */
    boolean chaseUntil(float seconds, Supplier<Vector> target, BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        // 50 frames of 20 ms make a second, e.g. 5 s is at most 250 frames; done is checked before
        // the first frame too.
        for (int frame = 0; !held && frame < seconds * 50; frame++) {
            Vector to = target.get();
            if (to != null) {
                Vector robo = play.robo.position;
                // Tilt is 50 per unit of x gap, clamped to ±10; e.g. a gap of 0.1 tilts 5.
                Phone.tilt(Math.max(-10, Math.min(10, (to.x - robo.x) * 50)));
                // Touches only on a change, so the finger is never pressed twice.
                if ((to.y > robo.y) != pressed) {
                    touch(pressed ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN);
                }
            }
            gpu.frame(20);
            held = done.getAsBoolean();
        }
        // Always ends lifted and level, so the next call starts from rest.
        if (pressed) {
            touch(MotionEvent.ACTION_UP);
        }
        Phone.tilt(0);
        return held;
    }

    /**
     * Draws a frame while another thread runs the action, as the UI thread runs beside the GL
     * thread. The action starts as the frame begins and has 500 ms within it; probe reads the game
     * then. Returns that reading once the frame and the action are over.
     */
    <T> T besideAFrame(Runnable action, Supplier<T> probe) throws InterruptedException {
        Thread ui = new Thread(action);
        List<T> read = new ArrayList<>();
        // A second Gpu over the same screen, drawing one frame with no time passing.
        Gpu gl = new Gpu(play, (name, args) -> {
            if (name.equals("glClear")) {
                ui.start();
                try {
                    // Waits at most 500 ms, so an action that blocks on the frame lets it go on,
                    // and the probe sees the game before the action's change.
                    ui.join(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                read.add(probe.get());
            }
        });
        gl.frame(0);
        // Waits for the action to finish before returning.
        ui.join();
        return read.get(0);
    }

    Vector nearestFruit() {
        Fruit nearest = null;
        for (Fruit f : play.fruits) {
            if (!f.dead && (nearest == null
                    || f.position.distance(play.robo.position) < nearest.position.distance(play.robo.position))) {
                nearest = f;
            }
        }
        return nearest != null ? nearest.position : null;
    }

    static SharedPreferences settings() {
        // The preferences file the game saves to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
