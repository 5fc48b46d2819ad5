package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;

// Stand-in for the UC game SDK, a billing and sign-in service that is not rebuilt.
// Its orders are answered unpaid, unless a test's own call to answerNextPaid() says otherwise.
public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();
	private static boolean nextPaid;
	private SDKEventReceiver receiver;
	private boolean ready;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public static void answerNextPaid() {
		nextPaid = true;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		this.receiver = receiver;
	}

	public void initSdk(Activity activity, SDKParams params) {
		ready = true;
		send(1, null);
	}

	public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		if (!ready)
			throw new AliNotInitException();
		if (activity == null)
			throw new AliLackActivityException();
		String amount = (String) params.get("order_amount");
		if (amount == null || !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0)
			throw new IllegalArgumentException("order_amount is not a positive amount: " + amount);
		String order = params.get("product_name") + " " + amount;
		if (nextPaid) {
			nextPaid = false;
			Bundle data = new Bundle();
			data.putString("response", "paid " + order);
			send(7, data);
		} else {
			send(8, "unpaid " + order);
		}
	}

	public void exit(Activity activity, SDKParams params) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("leave", (dialog, which) -> send(15, "leave"))
				.setNegativeButton("stay", (dialog, which) -> send(16, "stay")).show();
	}

	private void send(int event, Object value) {
		for (Method method : receiver.getClass().getDeclaredMethods()) {
			Subscribe subscribe = method.getAnnotation(Subscribe.class);
			if (subscribe != null && subscribe.event() == event) {
				method.setAccessible(true);
				try {
					method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[] { value });
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
