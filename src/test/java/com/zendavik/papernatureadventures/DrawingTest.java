/*
 * Records the GL10 calls that PlayScreen makes through the Game helper's GL callback, then checks
 * how textures are set up and what gets drawn. gl numbers each generated texture from 1 and logs
 * each glTexImage2D as level, width and height. It also remembers the bound texture and, for draws
 * made while the explosion texture is bound, the first vertex drawn.
 */
package com.zendavik.papernatureadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendavik.papernatureadventures.models.Explosion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    /**
     * Texture ids follow the order in which textures are generated, starting at 1, with 20
     * generated in all.
     */
    static final int BACKGROUND = 1, INFO = 4, ROBO = 5, EXPLOSION = 14, UFO = 15;

    int textures = 0, bound = 0;
    List<int[]> uploads = new ArrayList<>();
    Set<Integer> binds = new HashSet<>();
    Set<Integer> explosionFrames = new HashSet<>();

    void gl(String call, Object[] args) {
        switch (call) {
            case "glGenTextures":
                ((int[]) args[1])[(int) args[2]] = ++textures;
                break;
            case "glTexImage2D":
                uploads.add(new int[] {(int) args[1], (int) args[3], (int) args[4]});
                break;
            case "glBindTexture":
                bound = (int) args[1];
                binds.add(bound);
                break;
            case "glDrawArrays":
                assertEquals(GL10.GL_TRIANGLE_FAN, (int) args[0]);
                // Every draw must be a triangle fan of four vertices, one quad.
                assertEquals(4, (int) args[2]);
                if (bound == EXPLOSION) {
                    explosionFrames.add((int) args[1]);
                }
                break;
            default:
        }
    }

    @Test
    public void framesBindTheLoadedTexturesAndDrawEachExplosionFrame() throws Exception {
        Game game = new Game(-2, this::gl);
        assertEquals(20, textures);
        int levels = 0;
        for (int[] upload : uploads) {
            // A level-0 upload starts a new texture, and the upload before it must have been 1x1
            // (or there was none), so each texture carries a full mip chain.
            if (upload[0] == 0) {
                assertTrue(levels == 0 || uploads.get(levels - 1)[1] * uploads.get(levels - 1)[2] == 1);
            } else {
                // Each further level halves the one before, with its sides floored at 1: after
                // 64x16 comes 32x8.
                int[] before = uploads.get(levels - 1);
                assertEquals(before[0] + 1, upload[0]);
                assertEquals(Math.max(1, before[1] / 2), upload[1]);
                assertEquals(Math.max(1, before[2] / 2), upload[2]);
            }
            levels++;
        }
        assertEquals(1, uploads.get(levels - 1)[1] * uploads.get(levels - 1)[2]);

        game.play(0.02f);
        // Before the first touch the info texture is drawn; after lift it is not, and the UFO
        // texture is.
        assertTrue(binds.containsAll(Set.of(BACKGROUND, INFO, ROBO)));
        game.lift();
        binds.clear();
        game.play(0.02f);
        assertTrue(binds.containsAll(Set.of(BACKGROUND, ROBO, UFO)));
        assertFalse(binds.contains(INFO));

        game.play.explosions.add(new Explosion(new Vector(0, 0, 0)));
        assertTrue(game.playUntil(2, () -> game.play.explosions.isEmpty()));
        // Frame n of the 4x4 atlas is the mesh's vertices 4n to 4n+3; the last frame shows only
        // at an age of exactly one second.
        explosionFrames.remove(60);
        Set<Integer> frames = new HashSet<>();
        // Expected first vertices are 0, 4, up to 56, which are frames 0 to 14.
        for (int n = 0; n < 15; n++) {
            frames.add(4 * n);
        }
        assertEquals(frames, explosionFrames);
    }
}
