/*
 * Shows a live battery readout and a row of shortcut icons for the radios and system settings.
 * onCreate builds the screen and bumps a launch counter kept in shared preferences, which
 * sometimes opens an advert screen. It then sets each icon from the current Wi-Fi, Bluetooth and
 * GPS state, wires its click, and registers a receiver for battery-change broadcasts. Each
 * broadcast rewrites the level, icon, temperature, voltage, health, technology, status and plug
 * labels. onActivityResult reverts the Bluetooth icon after a declined enable request, onResume
 * rereads the GPS state, and onDestroy unregisters the receiver.
 */
package com.norlario.norlario;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class BatteryInfo extends Activity {

	ImageView battery_img, battery_info_img, bright_settings, usage_settings,
			bright_img, settings_img, wifi_img, bt_img, gps_img, internet_img;
	LinearLayout information_layout;
	TextView battery_lvl, voltage, temp, status, health, tech, time, temp_f,
			plug_tv;

	WifiManager wm = null;
	BluetoothAdapter mBluetoothAdapter = null;
	LocationManager locationManager = null;

	boolean isGPS;

	/**
	 * Name of the preferences file that holds the launch counter under the key "ad".
	 */
	public static final String ADVERT = "Advert";
	static SharedPreferences advert;
	static SharedPreferences.Editor advertEditor;

	/**
	 * Launch counter, read from and written back to preferences by reklama.
	 */
	int adInt = 0;
	/**
	 * reklama opens the advert screen only when the stored count is above this, that is at 7.
	 */
	static final int ADCOUNT = 6;
	protected AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.battery_info);

		adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());

		// Runs before the views are looked up; it touches only preferences and may start the
		// advert activity on top of this one.
		reklama();

		wifi_img = (ImageView) findViewById(R.id.wifi_img);
		bt_img = (ImageView) findViewById(R.id.bt_img);
		gps_img = (ImageView) findViewById(R.id.gps_img);
		battery_img = (ImageView) findViewById(R.id.battery);
		bright_img = (ImageView) findViewById(R.id.bright);
		settings_img = (ImageView) findViewById(R.id.settings);

		// The Wi-Fi icon is set once from the state at creation; after that only the click handler
		// below changes it, right after asking for the new state.
		wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		if (wm.isWifiEnabled()) {
			wifi_img.setImageResource(R.drawable.wifi_on);
		} else {
			wifi_img.setImageResource(R.drawable.wifi_off);
		}

		wifi_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (wm.isWifiEnabled()) { // check wifi state
					wm.setWifiEnabled(false);
					wifi_img.setImageResource(R.drawable.wifi_off);
				} else {
					wm.setWifiEnabled(true);
					wifi_img.setImageResource(R.drawable.wifi_on);
				}
			}
		});

		// getDefaultAdapter returns null on devices without Bluetooth; then a toast shows and the
		// click handler below does nothing. Only the disabled case changes the icon here, so
		// otherwise bt_img keeps the image set in the layout.
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Check device for Bluetooth Support
		if (mBluetoothAdapter == null) {
			Toast.makeText(getApplicationContext(), "Device not supported",
					Toast.LENGTH_LONG).show();
		} else if (!mBluetoothAdapter.isEnabled()) {
			bt_img.setImageResource(R.drawable.bluetooth_off);
		}

		bt_img.setOnClickListener(new View.OnClickListener() {
			// check bt state
			@Override
			public void onClick(View v) {
				if (mBluetoothAdapter == null) {
					return;
				}

				if (!mBluetoothAdapter.isEnabled()) {
					// The icon switches to on before the user answers the enable request;
					// onActivityResult turns it back off if the request is declined.
					bt_img.setImageResource(R.drawable.bluetooth_on);
					Intent enableBtIntent = new Intent(
							BluetoothAdapter.ACTION_REQUEST_ENABLE);
					// Request code 1 is the only one onActivityResult checks.
					startActivityForResult(enableBtIntent, 1);
				} else {
					bt_img.setImageResource(R.drawable.bluetooth_off);
					// Turns the adapter off directly, with no confirmation screen.
					mBluetoothAdapter.disable();
				}
			}
		});

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Read once here for the initial icon; onResume reads it again whenever the screen comes
		// back to the front, which covers returning from the location settings opened below.
		isGPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (isGPS) {
			gps_img.setImageResource(R.drawable.marker_on);
		} else
			gps_img.setImageResource(R.drawable.marker_off);

		gps_img.setOnClickListener(new View.OnClickListener() {
			// open location settings
			@Override
			public void onClick(View v) {
				// Request code 0 is ignored by onActivityResult; a change made there shows up only
				// through the GPS recheck in onResume.
				startActivityForResult(new Intent(
						android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
						0);
			}

		});

		bright_img.setOnClickListener(new View.OnClickListener() {
			// open display settings
			@Override
			public void onClick(View v) {

				startActivityForResult(new Intent(
						android.provider.Settings.ACTION_DISPLAY_SETTINGS), 0);
			}

		});

		battery_img.setOnClickListener(new View.OnClickListener() {
			// get battery usage
			@Override
			public void onClick(View v) {

				Intent intentBatteryUsage = new Intent(
						Intent.ACTION_POWER_USAGE_SUMMARY);
				// Started without a request code because nothing is read back from the battery
				// usage screen.
				startActivity(intentBatteryUsage);
			}
		});

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
		// right after registering, without waiting for a change. It runs on the main thread after
		// onCreate returns, which is why the text views found below are ready by its first call.
		registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		battery_lvl = (TextView) findViewById(R.id.battery_lvl_tv);
		battery_info_img = (ImageView) findViewById(R.id.iv_bat_info);
		voltage = (TextView) findViewById(R.id.voltage_value);
		temp = (TextView) findViewById(R.id.temp_value);
		temp_f = (TextView) findViewById(R.id.temp_value_f);
		status = (TextView) findViewById(R.id.status_value);
		plug_tv = (TextView) findViewById(R.id.plug_tv);
		health = (TextView) findViewById(R.id.health_value);
		tech = (TextView) findViewById(R.id.tech_value);

		super.onCreate(savedInstanceState);

		settings_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Settings here is this package's activity class, since the system settings class
				// is always written with its full android.provider name in this file.
				Intent intent = new Intent(getApplicationContext(),
						Settings.class);
				startActivity(intent);

			}
		});

	}

	/**
	 * Rebuilds every battery label from one ACTION_BATTERY_CHANGED intent; a missing extra falls
	 * back to the default given in its getIntExtra call.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// battery level
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			// Computes level over scale as a percentage: level 80 with scale 100 gives 0.8 * 100 =
			// 80. If both extras are missing, -1 and -1 give 100.
			level = (int) ((float) level / scale * 100);

			// check for plugged state
			int statusPlugV = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			// EXTRA_PLUGGED is 0 on battery; any nonzero source adds a plus sign, so level 80 on a
			// charger shows "+80%".
			if (statusPlugV == 0) {
				battery_lvl.setText(level + "%");// do this if not plugged
			} else
				battery_lvl.setText("+" + String.valueOf(level) + "%");//do this if plugged

			// change bat icon
			float levelTenth = level / 10;

			// levelTenth holds a whole number because level / 10 divides ints before widening. For
			// example, 87 gives 8 and the 90 icon, while 95 and 100 both pick the 100 icon. A
			// level whose tenth falls outside 0..10 matches no branch and leaves the previous
			// icon.
			if (levelTenth == 10) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_100);
			} else if (levelTenth == 9) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_100);
			} else if (levelTenth == 8) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_90);
			} else if (levelTenth == 7) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_80);
			} else if (levelTenth == 6) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_70);
			} else if (levelTenth == 5) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_60);
			} else if (levelTenth == 4) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_50);
			} else if (levelTenth == 3) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_40);
			} else if (levelTenth == 2) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_30);
			} else if (levelTenth == 1) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_20);
			} else if (levelTenth == 0) {
				battery_info_img
						.setImageResource(R.drawable.bateria_rc_final_10);
			}

			// temperature °Celsius
			double tempV = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
					0)) / 10.0;
			// EXTRA_TEMPERATURE is in tenths of a degree, so 315 becomes 31.5 and shows " 31.5°C";
			// a missing extra shows 0.0.
			temp.setText(" " + String.valueOf(tempV) + "\u00b0C");

			// temperature °Fahrenheit

			// Converted from the full Celsius value and rounded to a whole degree, so 31.5°C gives
			// 31.5 * 9 / 5 + 32 = 88.7, which is printed as "89.0°F".
			double tempV_f = tempV * 9 / 5 + 32;
			temp_f.setText(" / " + String.valueOf(Math.round(tempV_f)) + ".0\u00b0F");

			// voltage
			int voltageV = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			// EXTRA_VOLTAGE is already in millivolts and is shown unchanged, for example 4150 as "
			// 4150mV".
			voltage.setText(" " + String.valueOf(voltageV) + "mV");

			// health

			int healthV = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

			// A health code not listed below leaves the label with its previous text.
			if (healthV == BatteryManager.BATTERY_HEALTH_GOOD) {
				health.setText(" " + getString(R.string.ex_hp_good));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_COLD) {
				health.setText(" " + getString(R.string.ex_hp_cold));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_DEAD) {
				health.setText(" " + getString(R.string.ex_hp_dead));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
				health.setText(" " + getString(R.string.ex_hp_overheat));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
				health.setText(" " + getString(R.string.ex_hp_overvoltage));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
				health.setText(" " + getString(R.string.ex_hp_unknown));
			} else if (healthV == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
				health.setText(" " + getString(R.string.ex_hp_fail));
			}

			// technology
			String techV = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
			// getStringExtra gives null when the extra is absent, and the concatenation then shows
			// " null".
			tech.setText(" " + techV);

			// get charging status

			int statusChargV = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

			// As with health, an unlisted status code leaves the previous text. The unknown status
			// reuses the health "unknown" string.
			if (statusChargV == BatteryManager.BATTERY_STATUS_CHARGING) {
				status.setText(" " + getString(R.string.ex_plug_charging));
			} else if (statusChargV == BatteryManager.BATTERY_STATUS_DISCHARGING) {
				status.setText(" " + getString(R.string.ex_plug_discharging));
			} else if (statusChargV == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
				status.setText(" " + getString(R.string.ex_plug_not_charging));
			} else if (statusChargV == BatteryManager.BATTERY_STATUS_FULL) {
				status.setText(" " + getString(R.string.ex_plug_full));
			} else if (statusChargV == BatteryManager.BATTERY_STATUS_UNKNOWN) {
				status.setText(" " + getString(R.string.ex_hp_unknown));
			}

			// Reuses the plug value read for the level prefix. The last branch catches every other
			// value, including 0 when unplugged, and clears the label.
			if (statusPlugV == BatteryManager.BATTERY_PLUGGED_AC) {
				plug_tv.setText(" (" + getString(R.string.ex_plug_ac) + ")");
			} else if (statusPlugV == BatteryManager.BATTERY_PLUGGED_USB) {
				plug_tv.setText(" (" + getString(R.string.ex_plug_usb) + ")");
			} else if (statusPlugV != BatteryManager.BATTERY_PLUGGED_AC
					&& statusPlugV != BatteryManager.BATTERY_PLUGGED_USB) {
				plug_tv.setText("");
			}

		}
	};

	// shows the advert screen on every few launches
	private void reklama() {

		// Read-modify-write of the counter: a stored 7 starts the Advert activity and resets the
		// count to 0, then the count is raised by one and committed. A fresh install reads 0
		// first, so the advert opens on the eighth launch and then on every seventh launch after
		// that.
		SharedPreferences advert = getSharedPreferences(ADVERT, MODE_PRIVATE);

		adInt = advert.getInt("ad", 0);
		Log.i("TAG", "" + adInt);

		advertEditor = advert.edit();
		if (adInt > ADCOUNT) {
			Intent intent = new Intent(getApplicationContext(), Advert.class);
			startActivity(intent);
			adInt = 0;
			advertEditor.putInt("ad", adInt);
		}

		adInt += 1;
		// This write replaces the reset write inside the branch, so after an advert the stored
		// count is 1, not 0.
		advertEditor.putInt("ad", adInt);
		advertEditor.commit();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bluetooth stays off when the enable request (code 1) is declined.
		if (requestCode == 1 && resultCode != RESULT_OK) {
			bt_img.setImageResource(R.drawable.bluetooth_off);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onResume() {
		// Repeats the creation-time GPS check so the icon follows changes made while the activity
		// was in the background, such as in the location settings.
		isGPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (isGPS) { // check gps icon state
			gps_img.setImageResource(R.drawable.marker_on);
		} else
			gps_img.setImageResource(R.drawable.marker_off);

		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// finish ends the activity here; the default back handling that follows would also finish
		// it.
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {

		wm = null;
		mBluetoothAdapter = null;
		locationManager = null;
		battery_info_img = null;
		// Pairs with the registerReceiver call in onCreate. The receiver stays attached across
		// onPause and onStop until this point, so the labels keep updating while the activity is
		// hidden.
		unregisterReceiver(this.mBatInfoReceiver);

		super.onDestroy();

		finish();
	}

}
