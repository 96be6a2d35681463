/*
 * Checks that the DotProgres indicator steps its highlighted dot on a 300 ms tick while attached.
 * The highlight bounces across four dots and back. The highlighted dot draws white and the others
 * grey. Removing the view from its parent stops the ticks.
 */
package com.velmerex.reflection.photoeditor.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DotProgresTest {

    @Test
    public void ticksMoveTheHighlightBackAndForthWhileAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DotProgres dots = new DotProgres(activity);
        activity.setContentView(dots, new ViewGroup.LayoutParams(400, 100));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Seven ticks from dot 0 give 0,1,2,3,2,1,0,1, reversing at both ends of the four dots.
        StringBuilder seen = new StringBuilder().append(DotProgres.getCurrentDot(dots));
        for (int i = 0; i < 7; i++) {
            looper.idleFor(Duration.ofMillis(300));
            seen.append(DotProgres.getCurrentDot(dots));
        }
        assertEquals("01232101", seen.toString());

        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // In a 400 px wide view each of the four dots spans 100 px, so x 50 lies in dot 0 and x
        // 150 in the highlighted dot 1.
        assertEquals(Color.GRAY, bitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(150, 50));

        ((ViewGroup) dots.getParent()).removeView(dots);
        looper.idleFor(Duration.ofSeconds(1));
        // After detaching, a full second passes without a tick, so the dot stays at 1.
        assertEquals(1, DotProgres.getCurrentDot(dots));
    }
}
