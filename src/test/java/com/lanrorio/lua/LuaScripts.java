/*
 * Plays one session in order against a single activity as a walk-through; it asserts nothing, so
 * only a thrown exception fails it.
 */
package com.lanrorio.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The example: plays the game's Lua scripts, calling CallMethod's entries as they do. Run: mvn test -Dtest=LuaScripts
@RunWith(RobolectricTestRunner.class)
public class LuaScripts {

	@Test
	public void play() {
		// Every Log line then also goes to standard output, showing each stub's trace.
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		CallMethod.SetAdd(1, 1);
		CallMethod.SetAdd(2, 2);
		new CallMethod().destroyAd(activity);
		CallMethod.redmobiBannerAd();
		CallMethod.redmobiBannerAdDestroy();
		CallMethod.channelBannerAd();
		CallMethod.channelBannerAdDestroy();
		CallMethod.LanrorioBuy(3, 7);
		CallMethod.ExitGame();
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing stay after the looper runs answers the exit question without leaving.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
