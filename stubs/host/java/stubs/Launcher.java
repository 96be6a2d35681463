package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's part of the start command (README), run under Robolectric: it copies the photo
 * named by -Dphoto to a temporary file, starts the editor on that path, lets it lay out, and writes
 * a screenshot of the screen to -Dscreenshot (target/screenshots/editor.png unless given).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        File copy = File.createTempFile("photo", ".img");
        Files.copy(new File(System.getProperty("photo")).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorMainActivity.class).putExtra("path", copy.getPath());
        Activity editor = Robolectric.buildActivity(EditorMainActivity.class, intent).setup().get();
        screenshot(editor, new File(System.getProperty("screenshot", "target/screenshots/editor.png")));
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
