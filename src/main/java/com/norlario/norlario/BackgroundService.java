/*
 * Keeps the 1x1 home-screen widget showing the battery charge. A receiver registered in onStart
 * listens for battery-changed broadcasts, turns the level into a percentage, records whether a
 * power source is plugged in, and calls onUpdate. onUpdate gets fresh RemoteViews from
 * buildUpdate, which picks one of six cached battery images and a percentage label, and pushes
 * them to every Widget instance. level and plugin are written by the receiver and read by
 * buildUpdate; onDestroy unregisters the receiver and drops the image cache.
 */
package com.norlario.norlario;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.IBinder;
import android.widget.RemoteViews;

public class BackgroundService extends Service { 
    /**
     * Charge in percent as computed by the receiver; it stays 0 until the first broadcast arrives.
     */
    int level = 0;
    /**
     * EXTRA_PLUGGED value from the last broadcast: 0 means running on battery, any other value
     * means a power source is connected.
     */
    int plugin = 0;
    RemoteViews updateViews = null;
    /**
     * Six decoded images, filled on demand by buildUpdate and reused until onDestroy clears them.
     */
    Bitmap[] bitmap = null;
       
    void onUpdate() {        
        RemoteViews updateViews = buildUpdate(this);

        // Updating by ComponentName replaces the views of all placed instances of the Widget
        // provider at once.
        ComponentName thisWidget = new ComponentName(this, Widget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.updateAppWidget(thisWidget, updateViews);
    }
    
	private PendingIntent getClickAction(Context context) {
        Intent active = new Intent(context, BatteryInfo.class);
        // A tap on the widget opens BatteryInfo; request code and flags are both 0.
        PendingIntent actionPendingIntent = PendingIntent.getActivity(context, 0, active, 0);
        return actionPendingIntent;
    }
    
    // The IBinder is null because this service does not support binding. 
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

    // Receives battery level changes. 
    private BroadcastReceiver mBatInfoReceiver_s = new BroadcastReceiver() { 
      @Override 
      public void onReceive(Context context, Intent batteryIntent) { 
        if (batteryIntent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
          level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
          int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
          
          // Worked number: level 50 with scale 100 gives 0.5 * 100 = 50; level 100 with scale 200 also gives 50.
          level = (int)((float)level / scale * 100.0f);

          plugin = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED,0);
          onUpdate();
        }
      } 
    }; 
    
    @Override 
    public void onStart (Intent intent, int startId) {
      // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery
      // state to the receiver right away.
      registerReceiver(this.mBatInfoReceiver_s,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      // Draws at once from the stored fields, which show 0% on a first start until the receiver
      // overwrites them.
      onUpdate();
    }
    
    
    @Override 
    public void onDestroy() {
      // Pairs with the registration in onStart; unregistering a receiver that is not registered
      // throws IllegalArgumentException.
      unregisterReceiver(this.mBatInfoReceiver_s); 
      bitmap = null;
      updateViews = null;
      super.onDestroy(); 
    }
    
    
 
	public RemoteViews buildUpdate( Context context) {    
	  // Images are decoded only on the first call after creation or after onDestroy; later calls
	  // reuse the array.
	  if (bitmap == null) {	
	    bitmap = new Bitmap[6];
        bitmap[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_20_w_s);
		bitmap[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_40_w_s);
		bitmap[2] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_50_w_s);
		bitmap[3] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_60_w_s);
		bitmap[4] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_80_w_s);
		bitmap[5] = BitmapFactory.decodeResource(getResources(), R.drawable.bateria_rc_final_100_w_s);
	  }

      updateViews = null;
      
      // Built fresh on every call: the layout root gets the tap action, and the image and text get
      // the current values.
      updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1x1);

      updateViews.setOnClickPendingIntent(R.id.widgetLayout1x1, getClickAction(context));
      
      // Pick one of the six battery images by level
      int id = (int)((level/100f)*6f);
      
      // Worked numbers: level 50 gives 3.0, index 3; level 16 gives 0.96, index 0; level 100 gives
      // 6, clamped to 5; a negative level from missing extras gives a negative index, clamped to
      // 0.
      if (id > 5) 
        id = 5;
      if (id < 0) 
        id = 0;
      
      updateViews.setImageViewBitmap(R.id.battery_iv_1x1, bitmap[id]);
      
      updateViews.setTextViewText(R.id.TEXT_1x1, "" + level + "%"); 
      
      // When a charger is connected, the label gets a plus prefix, e.g. +75%, and replaces the
      // text set just above.
      if (plugin == 0)
    	  updateViews.setTextViewText(R.id.TEXT_1x1, "" + level + "%"); 
      else
    	  updateViews.setTextViewText(R.id.TEXT_1x1, "+" + level + "%"); 
      return updateViews;
	}

}
