/*
 * Hands every host update straight to the service and keeps no state here; the manager and ids
 * passed in are ignored.
 */
package com.norlario.norlario;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Provider of the small battery widget: each update from the host starts BackgroundService,
 * which keeps the widget in step with battery broadcasts.
 */
public class Widget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// A running service gets one more start command rather than a second copy.
		context.startService(new Intent(context, BackgroundService.class));
	}
}
