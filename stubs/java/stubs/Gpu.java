// Stand-in (not the real thing): the phone's GPU and GLSurfaceView's GL thread.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BiConsumer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's GPU and for GLSurfaceView's GL thread. Under Robolectric the GL
 * thread never gets a surface, so it never calls the Renderer, and there is no GPU. gl is a GL10
 * whose calls draw nothing; each call is handed to the listener, if one is given. A Gpu hands
 * the Renderer that the activity gave its GLSurfaceView onSurfaceCreated and onSurfaceChanged
 * once, and onDrawFrame once for each frame, with the clock advanced before it.
 */
public final class Gpu {

    public final GL10 gl;
    private final GLSurfaceView.Renderer renderer;

    public Gpu(Activity activity, BiConsumer<String, Object[]> listener) {
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    if (listener != null) {
                        listener.accept(method.getName(), args);
                    }
                    Class<?> type = method.getReturnType();
                    // Every GL call draws nothing and returns zero, false or null, unlike a real
                    // GL10.
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        renderer = ReflectionHelpers.getField(view, "mRenderer");
        // The config is null here, unlike GLSurfaceView, which passes the chosen EGLConfig.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
    }

    /** Advances the clock by ms, running what the main thread has due, then draws a frame. */
    public void frame(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        renderer.onDrawFrame(gl);
    }
}
