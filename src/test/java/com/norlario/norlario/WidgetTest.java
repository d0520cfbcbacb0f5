/*
 * Adds each widget size the way a host would and follows it end to end: the provider starts its
 * service, the configure activity returns the id and starts the service again, a battery broadcast
 * makes the service rebuild its remote views, and those views are applied to real views to read
 * the label, the image and the click target. Size bundles the classes and ids that differ between
 * the three widgets, so one set of helpers serves all of them.
 */
package com.norlario.norlario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** One widget size: its classes, its layout's ids, and how to read its service's views. */
	private static class Size {
		final Class<? extends AppWidgetProvider> provider;
		final Class<? extends Activity> configure;
		final Class<? extends Service> service;
		/**
		 * Each service keeps updateViews on its own class, so every size reads it through its own
		 * cast.
		 */
		final Function<Service, RemoteViews> views;
		final int layout, root, image, text;

		Size(Class<? extends AppWidgetProvider> provider, Class<? extends Activity> configure,
				Class<? extends Service> service, Function<Service, RemoteViews> views,
				int layout, int root, int image, int text) {
			this.provider = provider;
			this.configure = configure;
			this.service = service;
			this.views = views;
			this.layout = layout;
			this.root = root;
			this.image = image;
			this.text = text;
		}
	}

	private static final Size SMALL = new Size(Widget.class, BatteryActivity.class,
			BackgroundService.class, s -> ((BackgroundService) s).updateViews,
			R.layout.widget1x1, R.id.widgetLayout1x1, R.id.battery_iv_1x1, R.id.TEXT_1x1);
	private static final Size MEDIUM = new Size(WidgetMedium.class, BatteryActivityMedium.class,
			BackgroundServiceMedium.class, s -> ((BackgroundServiceMedium) s).updateViews,
			R.layout.widget1x2, R.id.widgetLayout1x2, R.id.battery_iv_1x2, R.id.TEXT_1x2);
	private static final Size LARGE = new Size(WidgetLarge.class, BatteryActivityLarge.class,
			BackgroundServiceLarge.class, s -> ((BackgroundServiceLarge) s).updateViews,
			R.layout.widget2x4, R.id.widgetLayout2x4, R.id.battery_iv_2x4, R.id.TEXT_2x4);

	/** Adds a widget as the host does and runs the service that its configure activity starts. */
	private Service addWidget(Size size) {
		// Creating the widget calls the provider's onUpdate; its service start is consumed here so
		// the next read sees the one from the configure activity.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(size.provider,
				size.layout);
		assertEquals(size.service.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		// Only create() runs, so the configure activity must set its result and start the service
		// already in onCreate.
		Activity activity = Robolectric.buildActivity(size.configure, configure).create().get();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(id, shadowOf(activity).getResultIntent()
				.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(size.service.getName(), started.getComponent().getClassName());

		// The service is built from the intent the configure activity sent; startCommand passes
		// flags 0 and start id 1.
		return Robolectric.buildService(size.service, started).create().startCommand(0, 1).get();
	}

	/** Sends a battery broadcast and applies the views that the service then built. */
	private View update(Size size, Service service, int level, int scale, int plugged) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		// Idling runs the service's receiver on the main looper, so the field read next holds the
		// views built for this broadcast.
		shadowOf(Looper.getMainLooper()).idle();
		// Applying the remote views inflates them into real views under a throwaway parent, so
		// they can be queried like a layout.
		return size.views.apply(service).apply(app, new FrameLayout(app));
	}

	private void assertWidget(Size size, View widget, String text, int drawable) {
		assertEquals(text, ((TextView) widget.findViewById(size.text)).getText().toString());
		BitmapDrawable image = (BitmapDrawable) ((ImageView) widget.findViewById(size.image))
				.getDrawable();
		// The image comes back as a bitmap drawable, so the check compares pixels against a fresh
		// decode of the expected resource.
		assertTrue(BitmapFactory.decodeResource(app.getResources(), drawable)
				.sameAs(image.getBitmap()));
	}

	private void checkJob(Size size, int level, String text, int drawable) {
		Service service = addWidget(size);
		// Plugged into AC, so the label carries a plus sign.
		View widget = update(size, service, level, 100, BatteryManager.BATTERY_PLUGGED_AC);
		assertWidget(size, widget, text, drawable);
		// a battery that counts in a scale other than 100 shows the same percentage
		assertWidget(size, update(size, service, level * 2, 200, BatteryManager.BATTERY_PLUGGED_AC),
				text, drawable);

		// The first applied view is clicked; its root's pending intent opens BatteryInfo, which is
		// recorded on the application.
		widget.findViewById(size.root).performClick();
		assertEquals(BatteryInfo.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void smallWidgetShowsBattery() {
		// At 100 the small widget shows the 100 image in its s variant, and the scale-200 pass
		// sends 200 of 200.
		checkJob(SMALL, 100, "+100%", R.drawable.bateria_rc_final_100_w_s);
	}

	@Test
	public void mediumWidgetShowsBattery() {
		// 55 takes the 60 image, and the scale-200 pass sends 110 of 200, still 55%.
		checkJob(MEDIUM, 55, "+55%", R.drawable.bateria_rc_final_60_w);
	}

	@Test
	public void largeWidgetShowsBattery() {
		// 75 takes the 80 image; the second pass sends 150 of 200.
		checkJob(LARGE, 75, "+75%", R.drawable.bateria_rc_final_80_w);
	}

	@Test
	public void lowLevelOnBatteryPicksFirstImageWithoutPlus() {
		Service service = addWidget(SMALL);
		// Unplugged at 16 the label has no plus sign and the small widget shows the 20 image.
		assertWidget(SMALL, update(SMALL, service, 16, 100, 0), "16%",
				R.drawable.bateria_rc_final_20_w_s);
	}
}
