package com.norlario.norlario;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.Toast;

import com.google.ads.AdView;

/**
 * Settings screen whose two buttons open store pages through ACTION_VIEW.
 */
public class Settings extends Activity {

	Button buyPremium, ocen, zglosBlad, konfigPowiadomien;
	Switch energiaSwitch, powiadomieniaSwitch;
	CheckBox energiaCheckBox, powiadomieniaCheckBox;

	protected AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		buyPremium = (Button) findViewById(R.id.buy_premium);
		ocen = (Button) findViewById(R.id.ocen);

		// opens the developer's apps in the store
		buyPremium.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent_rate = new Intent(Intent.ACTION_VIEW);
				intent_rate.setData(Uri
						.parse("https://play.google.com/store/search?q=example%20developer"));
				startActivity(intent_rate);
			}

		});

		// opens this app's store page for rating
		ocen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent_rate = new Intent(Intent.ACTION_VIEW);
				// The market scheme needs an installed app that handles it. With none,
				// startActivity throws ActivityNotFoundException, and a toast says so.
				intent_rate
						.setData(Uri
								.parse("market://details?id=com.norlario.norlario"));
				try {
					startActivity(intent_rate);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), "No app can open the store",
							Toast.LENGTH_LONG).show();
				}
			}

		});

	}

}
