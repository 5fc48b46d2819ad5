package cn.uc.paysdk.common;

import android.content.Context;

// The pay SDK's shared state.
public class PaySdk {
	// The application Context the SDK works in; whoever starts the SDK sets it.
	public static Context context;
}
