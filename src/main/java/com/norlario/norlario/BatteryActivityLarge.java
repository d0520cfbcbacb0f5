/*
 * Setup step for the 2x4 widget, done entirely in onCreate: the widget id from the launching
 * intent is used for the first layout push and returned in the result.
 */
package com.norlario.norlario;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Widget setup screen: starts BackgroundServiceLarge, gives the widget placeholder views and
 * closes without showing a layout.
 */
public class BatteryActivityLarge extends Activity { 
  int awID;
  AppWidgetManager awm = null;
  Context c = null;
  RemoteViews views = null;
   
  @Override 
  public void onCreate(Bundle icicle) { 
    c = this;
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras != null) {
        // Without extras awID keeps its default of 0; with extras but no id it becomes
        // INVALID_APPWIDGET_ID.
        awID = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
    }
    awm = AppWidgetManager.getInstance(c);  
    startService(new Intent(this.getApplicationContext(),BackgroundServiceLarge.class));
    
    views = new RemoteViews(c.getPackageName(), R.layout.widget2x4);
    awm.updateAppWidget(awID, views);
    
    Intent return_intent = new Intent();
    return_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, awID);
    // The widget host keeps the new widget only if it gets RESULT_OK carrying the same id.
    setResult(RESULT_OK, return_intent);
    super.onCreate(icicle); 
    finish();
  }
  
  @Override 
  protected void onStop() {
	// Drops the references held since onCreate.
	awm = null;  
	c = null; 
	views = null;
	super.onStop();
	finish();
  }
}
