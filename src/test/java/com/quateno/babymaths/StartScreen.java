/*
 * Launches whatever activity the manifest marks as the launcher, in a fixed 360 by 740 dp
 * configuration with native graphics. It draws the window into a bitmap, compositing a showing
 * dialog on top by hand, and prints the visible texts. The result is written as a PNG.
 */
package com.quateno.babymaths;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"): launches the launcher activity as a user would, prints the
 * texts on screen and saves the window as target/start.png. Run with mvn -B -o test -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartScreen {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is resolved from the package's launch intent, so the test follows the
        // manifest and not a hard-coded class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the configured screen
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        System.out.println("Window of " + launcher.getSimpleName() + ":");
        printTexts(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lives in its own window, outside the activity's decor view, so it has to be
        // drawn onto the same canvas separately.
        if (dialog != null && dialog.isShowing()) {
            // The window manager would dim the screen and place the dialog by its gravity.
            View dialogWindow = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount runs from 0 to 1 and is scaled to an alpha of 0 to 255, so 0.6 gives
                // 153 after the int cast.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Gravity.apply places a rectangle of the dialog's size inside the full bitmap
            // according to the dialog's gravity; centered gravity leaves equal margins on both
            // sides.
            Gravity.apply(params.gravity, dialogWindow.getWidth(), dialogWindow.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
            // Shifting the canvas makes the dialog's own origin land at the computed top-left
            // corner.
            canvas.translate(at.left, at.top);
            dialogWindow.draw(canvas);
            System.out.println("Dialog on top:");
            printTexts(dialogWindow);
        }
        // The path is relative to the working directory, so the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // Invisible or gone views are skipped along with their entire subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The length test uses the untrimmed text, so a whitespace-only label prints as an
        // indented blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().trim();
            // Texts longer than 60 characters are cut to their first 60 and marked with an
            // ellipsis.
            System.out.println("  " + (text.length() > 60 ? text.substring(0, 60) + "…" : text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth-first in order, so the output follows the view
                // hierarchy's drawing order.
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
