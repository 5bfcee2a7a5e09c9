package com.velrato.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrato.stubserver.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stands in for the Android device: starts the backend stand-in, then launches the app as Android
 * would (Robolectric makes the Application from the manifest; the services it starts are created,
 * their timers on Robolectric's clock, see Services;
 * the MAIN/LAUNCHER activity comes from the manifest too), runs the main looper, starts each activity the app asks for, and prints the
 * screen it ends on with its visible texts. The screen is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Backend.start();
		Application app = RuntimeEnvironment.getApplication();
		Services.startRequested(app);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		for (int i = 0; intent != null && i < 10; i++) {
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			Services.inFront(app, intent.getComponent());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			intent = shadowOf(app).getNextStartedActivity();
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("On screen: " + activity.getClass().getName());
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved: " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
