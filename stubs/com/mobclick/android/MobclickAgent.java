/*
 * Replacement for the usage-tracking SDK's MobclickAgent: the tracking service can't be had here,
 * so each call is recorded in the Android log under the tag MobclickAgent, naming the call, the
 * activity and, for onEvent, the event id.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + context.getClass().getSimpleName() + " " + eventId);
	}
}
