/*
 * Runs the start of the game under Robolectric on an 800x480 landscape mdpi screen with native
 * graphics. It builds the splash activity, moves the shadow clock on one second so the splash
 * starts its next activity, and builds DuckGame from that intent. It then moves the clock on three
 * more seconds so the engine's main-looper ticks can run, draws the decor view into a bitmap and
 * writes it as a PNG under target.
 */
package com.pritelor.duck;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the splash under Robolectric, follows it to DuckGame, lets the engine run
 * a few seconds of the shadow clock and saves a picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		final Duck splash = Robolectric.buildActivity(Duck.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// This gives null if the splash has started nothing within that second.
		final Intent next = shadowOf(splash).getNextStartedActivity();
		final DuckGame game = Robolectric.buildActivity(DuckGame.class, next).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		final View window = game.getWindow().getDecorView();
		// createBitmap throws for a zero width or height, so the decor view must already be laid
		// out by setup().
		final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		final File file = new File("target/duck-window.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the window: " + file);
	}
}
