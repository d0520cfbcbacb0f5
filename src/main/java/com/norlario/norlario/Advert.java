/*
 * Shows an ad banner above two buttons: one opens an app store listing through a market: URI and
 * the other closes the screen.
 */
package com.norlario.norlario;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Advert extends Activity {
    protected AdView adView;
	Button buy;
	Button close;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    	setContentView(R.layout.activity_advert);
        
        // Must come after setContentView; before the layout is inflated findViewById returns null
        // and loadAd would throw.
        adView = (AdView ) this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
        buy = (Button)findViewById(R.id.buy);
        close = (Button)findViewById(R.id.close);
      
        buy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			        Intent intent_rate = new Intent(Intent.ACTION_VIEW);
	                intent_rate.setData(Uri.parse("market://details?id=com.example.player"));
			        // startActivity throws ActivityNotFoundException if no installed app handles
			        // market: URIs.
			        startActivity(intent_rate);
			      
			}
		});
        
        close.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Finishing returns the user to the screen that launched this one.
				finish();
			}
		});
    }
}
