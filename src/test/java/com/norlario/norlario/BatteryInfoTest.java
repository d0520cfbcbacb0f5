/*
 * Drives the BatteryInfo screen under Robolectric: each test launches it, feeds it battery
 * broadcasts or system states (Wi-Fi, Bluetooth, the GPS provider), then reads its views or the
 * activities it started. The helpers build the battery intent and compare icons by resource, so
 * the tests check what the screen shows rather than how it builds it. Robolectric gives every test
 * a fresh application, so shared preferences and the shadowed system states start over in each
 * test.
 */
package com.norlario.norlario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private BatteryInfo launch() {
		// setup() runs the activity from create through resume and makes it visible, so the
		// shortcut states are already read before the test touches the screen.
		return Robolectric.buildActivity(BatteryInfo.class).setup().get();
	}

	private static String text(BatteryInfo activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertIcon(BatteryInfo activity, int view, int drawable) {
		ImageView image = (ImageView) activity.findViewById(view);
		// Drawables loaded from the same resource share one constant state, so matching states
		// show which resource the view holds without comparing pixels.
		assertEquals(app.getDrawable(drawable).getConstantState(),
				image.getDrawable().getConstantState());
	}

	private void sendBattery(int level, int plugged, int temperature, int voltage, int health,
			String technology, int status) {
		// Scale is fixed at 100, so the level sent is already the percentage; temperature goes in
		// tenths of a degree and voltage in millivolts.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
				.putExtra(BatteryManager.EXTRA_HEALTH, health)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology)
				.putExtra(BatteryManager.EXTRA_STATUS, status));
		// Receivers run on the main looper, so idling it delivers the broadcast before the caller
		// reads the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void batteryBroadcastsFillTheDetails() {
		BatteryInfo activity = launch();

		// On AC at 80 the level gains a plus sign and takes the 90 icon, and 315 tenths become
		// 31.5 °C; 31.5 × 9 / 5 + 32 is 88.7 °F, so the expected 89.0 means the screen rounds
		// Fahrenheit to a whole degree.
		sendBattery(80, BatteryManager.BATTERY_PLUGGED_AC, 315, 4100,
				BatteryManager.BATTERY_HEALTH_GOOD, "Li-ion", BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals("+80%", text(activity, R.id.battery_lvl_tv));
		assertIcon(activity, R.id.iv_bat_info, R.drawable.bateria_rc_final_90);
		assertEquals(" 31.5\u00b0C", text(activity, R.id.temp_value));
		assertEquals(" / 89.0\u00b0F", text(activity, R.id.temp_value_f));
		assertEquals(" 4100mV", text(activity, R.id.voltage_value));
		assertEquals(" Good", text(activity, R.id.health_value));
		assertEquals(" Li-ion", text(activity, R.id.tech_value));
		assertEquals(" Charging", text(activity, R.id.status_value));
		assertEquals(" (AC)", text(activity, R.id.plug_tv));

		// With plugged 0 both the plus sign and the plug label vanish, 45 takes the 50 icon, and
		// 25.0 °C converts exactly to 77.0 °F.
		sendBattery(45, 0, 250, 3800, BatteryManager.BATTERY_HEALTH_OVERHEAT, "Li-poly",
				BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEquals("45%", text(activity, R.id.battery_lvl_tv));
		assertIcon(activity, R.id.iv_bat_info, R.drawable.bateria_rc_final_50);
		assertEquals(" 25.0\u00b0C", text(activity, R.id.temp_value));
		assertEquals(" / 77.0\u00b0F", text(activity, R.id.temp_value_f));
		assertEquals(" 3800mV", text(activity, R.id.voltage_value));
		assertEquals(" Overheat", text(activity, R.id.health_value));
		assertEquals(" Li-poly", text(activity, R.id.tech_value));
		assertEquals(" Discharging", text(activity, R.id.status_value));
		assertEquals("", text(activity, R.id.plug_tv));

		// Full on USB: level 100 takes the 100 icon and the plug label names USB.
		sendBattery(100, BatteryManager.BATTERY_PLUGGED_USB, 300, 4200,
				BatteryManager.BATTERY_HEALTH_GOOD, "Li-ion", BatteryManager.BATTERY_STATUS_FULL);
		assertIcon(activity, R.id.iv_bat_info, R.drawable.bateria_rc_final_100);
		assertEquals(" (USB)", text(activity, R.id.plug_tv));
	}

	@Test
	public void wifiShortcutSwitchesWifiAndIcon() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is switched on before launch because the icon state is read when the screen
		// starts.
		wifi.setWifiEnabled(true);
		BatteryInfo activity = launch();
		assertIcon(activity, R.id.wifi_img, R.drawable.wifi_on);

		// Each click flips the radio and the icon together; the second click checks the toggle in
		// the other direction.
		activity.findViewById(R.id.wifi_img).performClick();
		assertFalse(wifi.isWifiEnabled());
		assertIcon(activity, R.id.wifi_img, R.drawable.wifi_off);

		activity.findViewById(R.id.wifi_img).performClick();
		assertTrue(wifi.isWifiEnabled());
		assertIcon(activity, R.id.wifi_img, R.drawable.wifi_on);
	}

	@Test
	public void bluetoothShortcutAsksToEnableOrDisables() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// The adapter starts off, so the first click has to ask the user instead of switching
		// Bluetooth itself.
		shadowOf(adapter).setEnabled(false);
		BatteryInfo activity = launch();
		assertIcon(activity, R.id.bt_img, R.drawable.bluetooth_off);

		activity.findViewById(R.id.bt_img).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity)
				.getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		// The icon already shows on although the shadow adapter is still off and no result has
		// come back, so the screen changes it when it sends the request.
		assertEquals(1, request.requestCode);
		assertIcon(activity, R.id.bt_img, R.drawable.bluetooth_on);

		// Once the adapter reports on, a click turns it off directly, with no request screen.
		shadowOf(adapter).setEnabled(true);
		activity.findViewById(R.id.bt_img).performClick();
		assertFalse(adapter.isEnabled());
		assertIcon(activity, R.id.bt_img, R.drawable.bluetooth_off);
	}

	@Test
	public void bluetoothShortcutWithoutAdapterOnlyWarns() {
		// With no adapter the screen warns with a toast at launch, and a later click must start
		// nothing rather than fail.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		BatteryInfo activity = launch();
		assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.bt_img).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void gpsShortcutFollowsProviderAndOpensLocationSettings() {
		LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The controller is kept so the same instance can be paused and resumed below.
		ActivityController<BatteryInfo> controller = Robolectric.buildActivity(BatteryInfo.class)
				.setup();
		BatteryInfo activity = controller.get();
		assertIcon(activity, R.id.gps_img, R.drawable.marker_on);

		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// The icon follows the provider after pause and resume, so the GPS state is read again on
		// resume, not only at creation.
		controller.pause().resume();
		assertIcon(activity, R.id.gps_img, R.drawable.marker_off);

		// The click opens location settings whatever the provider state is.
		activity.findViewById(R.id.gps_img).performClick();
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void shortcutsOpenTheirScreens() {
		BatteryInfo activity = launch();

		activity.findViewById(R.id.bright).performClick();
		assertEquals(android.provider.Settings.ACTION_DISPLAY_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());

		activity.findViewById(R.id.battery).performClick();
		assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY,
				shadowOf(activity).getNextStartedActivity().getAction());

		activity.findViewById(R.id.settings).performClick();
		// Settings here is the app's own screen, which is why the system settings actions above
		// are written with their full package.
		assertEquals(Settings.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void advertOpensOnceTheLaunchCountPassesAdcount() {
		// Launches 1 through ADCOUNT + 1 start nothing and the next one opens Advert; with ADCOUNT
		// at 3, launches one to four stay clean and the fifth shows the advert.
		for (int launch = 1; launch <= BatteryInfo.ADCOUNT + 1; launch++) {
			assertNull(shadowOf(launch()).getNextStartedActivity());
		}
		Intent advert = shadowOf(launch()).getNextStartedActivity();
		assertEquals(Advert.class.getName(), advert.getComponent().getClassName());
		assertEquals(1, app.getSharedPreferences(BatteryInfo.ADVERT, 0).getInt("ad", 0));
	}
}
