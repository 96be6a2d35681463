package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;
import com.velmerex.reflection.photoeditor.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The device's part of the start command (README), run under Robolectric: it starts the app's
 * start screen, answers its photo pick with the photo named by -Dphoto (the gallery's part), and
 * opens the editor from its edit button, with a screenshot of each screen in the folder that
 * -Dscreenshots names (target/screenshots unless given).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("screenshots", "target/screenshots"));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_pick).performClick();
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("photo")))));
        screenshot(start, new File(folder, "start.png"));
        start.findViewById(R.id.start_edit).performClick();
        Intent edit = shadowOf(start).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(EditorMainActivity.class, edit).setup().get();
        screenshot(editor, new File(folder, "editor.png"));
    }

    /** Lays out what is pending and draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, File file) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
