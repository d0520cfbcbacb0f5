// Stand-in for the ad service's banner view: the service itself is not rebuilt here. It lets the
// layouts inflate the banner and the screens ask it to load; a loaded banner shows a plain label.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Only sets a label; the library's loadAd fetches an ad asynchronously.
		setText("Ad");
	}
}
