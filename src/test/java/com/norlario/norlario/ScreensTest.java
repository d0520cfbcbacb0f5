/*
 * Checks the Advert and Settings screens by clicking their buttons and inspecting the view intents
 * they start; the banner comes from the stub AdView, whose loadAd only writes Ad.
 */
package com.norlario.norlario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Clicks one button and expects it to have started a view intent on exactly the given uri.
	 */
	private static void assertOpens(Activity activity, int button, String uri) {
		activity.findViewById(button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void advertLoadsBannerBuysAndCloses() {
		Advert advert = Robolectric.buildActivity(Advert.class).setup().get();
		// Ad appears only if the screen called loadAd on its banner.
		assertEquals("Ad", ((TextView) advert.findViewById(R.id.ad)).getText().toString());
		assertEquals(advert.getString(R.string.kup),
				((Button) advert.findViewById(R.id.buy)).getText().toString());
		assertEquals(advert.getString(R.string.zamknij),
				((Button) advert.findViewById(R.id.close)).getText().toString());

		assertOpens(advert, R.id.buy, "market://details?id=com.example.player");

		advert.findViewById(R.id.close).performClick();
		assertTrue(advert.isFinishing());
	}

	@Test
	public void settingsOpensStorePages() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertOpens(settings, R.id.buy_premium,
				"https://play.google.com/store/search?q=example%20developer");
		assertOpens(settings, R.id.ocen, "market://details?id=com.norlario.norlario");

		// with no app for the store scheme, rating warns instead of crashing the screen
		shadowOf(settings.getApplication()).checkActivities(true);
		settings.findViewById(R.id.ocen).performClick();
		assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
	}
}
