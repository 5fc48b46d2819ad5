package com.back.stage;

import android.app.ActivityThread;
import android.content.Context;
import android.telephony.TelephonyManager;

// Stand-in for the BackStage library, which can't be had: the SIM operator's name as the phone reports it.
public class BackStage {

	public static String getProvidersName() {
		Context context = ActivityThread.currentApplication();
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
	}
}
