/*
 * Builds the launcher activity with Robolectric's full setup against a fresh replacement server,
 * then reports what its window shows. print walks the decor view depth first and prints each
 * visible TextView, with the hint in parentheses when the text is empty. The server is stopped in
 * finally even if any step fails.
 */
package com.belbelio.xiangdaxia.cranedriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belbelio.stub.server.DriverApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -B -q test -Dtest=AppLaunch`. Starts the replacement server, points the app at
 * it, opens the manifest's launcher activity under Robolectric (the host), prints what the screen
 * shows and writes target/app-launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        DriverApiServer server = AppTestSupport.startServer();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage resolves the manifest's main launcher entry, and its
            // component's class name is loaded by reflection.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            // A single idle runs only the tasks already queued, so answers still pending on
            // background threads may be missing from the printout.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Server: " + System.getProperty("api.base.url"));
            System.out.println("Screen: " + launcherClass.getName());
            print(root);
            // Under NATIVE graphics mode draw renders real pixels; the bitmap takes the decor
            // view's size as laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "app-launch.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not visible skips its whole subtree, including its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // With empty text the hint is printed instead; a null hint prints as "(null)".
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "(" + textView.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
