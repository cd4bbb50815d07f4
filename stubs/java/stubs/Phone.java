// Stand-in (not the real thing): the phone around the game, its sensor, music, screen and activity start.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zendavik.papernatureadventures.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the phone around the game. Robolectric's shadows play its accelerometer and music
 * player; install() gives them what the game asks for (an accelerometer, and the media info of
 * the looping music, without which MediaPlayer.create returns null). start() starts an activity
 * from an intent as the phone does; tilt() and touch() send what the sensor and the screen send.
 */
public final class Phone {

    static Sensor accelerometer;
    /** The shadow player spins once a looping track wraps, so the music it plays outlasts each run. */
    static final int LONGER_THAN_ANY_RUN = 3600000;

    public static void install() {
        Context context = RuntimeEnvironment.getApplication();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors()).addSensor(accelerometer);
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.bitshift),
                new ShadowMediaPlayer.MediaInfo(LONGER_THAN_ANY_RUN, 0));
    }

    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The package's launch intent, which the phone's home screen starts. */
    public static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Tilts the phone: y is the accelerometer's second axis, which steers. */
    public static void tilt(float y) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0, y, 9.81f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    public static void touch(Activity activity, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, 100, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
