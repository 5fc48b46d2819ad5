/*
 * Drives CallMethod's static entries in a fresh AppActivity and judges them by the stubs' logs,
 * dialogs and views: purchases, exit, and GDT and NGA ads.
 */
package com.lanrorio.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCGameSdk;

import com.qq.e.ads.banner.BannerView;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallMethodTest {
	private AppActivity activity;

	@Before
	public void launch() {
		// setup() runs onCreate, so CallMethod.Init and SDK initialisation happen before every
		// test.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static String log(String tag) {
		// Joins a tag's messages with '|'; a tag never logged gives the empty string.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("|"));
	}

	private static RelativeLayout bannerWindow() {
		// NGA's banner is sought among window roots; the last RelativeLayout is taken, and get()
		// throws if none exists.
		return (RelativeLayout) WindowManagerGlobal.getInstance().getWindowViews().stream()
				.filter(view -> view instanceof RelativeLayout).reduce((first, last) -> last).get();
	}

	@Test
	public void startInitialisesTheSdk() {
		assertEquals("初始化成功", log("onInitSucc"));
	}

	@Test
	public void buyUnpaidTellsLuaNothing() {
		CallMethod.LanrorioBuy(3, 5);
		// The handler's text wraps the stub's 'unpaid <product_name> <order_amount>', so item 3 is
		// 400钻石 at amount 30.
		assertEquals("支付失败回调:unpaid 400钻石 30", log("onPayFailed"));
		assertEquals("", log("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void buyPaidTellsLuaTheItem() {
		UCGameSdk.answerNextPaid();
		CallMethod.LanrorioBuy(3, 5);
		// The item number, not the amount, goes to Lua function 5, which is then released.
		assertEquals("Lua function 5 receives 3|Lua function 5 released", log("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void buyOfflineTellsLuaZeroWithoutTheSdk() {
		// Offline, Lua gets 0 and onPayFailed logs nothing, so the SDK gave no answer.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		CallMethod.LanrorioBuy(2, 6);
		assertEquals("Lua function 6 receives 0|Lua function 6 released", log("Cocos2dxLuaJavaBridge"));
		assertEquals("", log("onPayFailed"));
	}

	@Test
	public void buyOfTheEmptyItemIsRefused() {
		CallMethod.LanrorioBuy(0, 5);
		// Item 0 has no amount the stub's pay() accepts, so its IllegalArgumentException is logged
		// under that tag and nothing else follows.
		assertTrue(log("IllegalArgumentException").contains("order_amount"));
		assertEquals("", log("onPayFailed") + log("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void exitGameAsksAndStays() {
		CallMethod.ExitGame();
		// Lets queued main-looper work run so the exit dialog is up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(question.isShowing());
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Stay sends event 16 with 'stay' to the cancel handler, and onExit never fires, so the
		// game keeps running.
		assertEquals("取消退出=stay", log("onExitCanceled"));
		assertEquals("", log("onExit"));
	}

	@Test
	public void gdtInterstitialShows() {
		CallMethod.SetAdd(1, 2);
		// Channel 1 is GDT; position 2 picks the id ending _2, and the show's log follows after
		// '|'.
		assertTrue(log("GDT").startsWith("interstitial app YOUR_GDT_AD_APP_ID position YOUR_GDT_INSERT_ID_2|"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void ngaInterstitialShowsUntilDestroyAd() {
		CallMethod.SetAdd(2, 1);
		assertTrue(log("NGASDK").endsWith("show app YOUR_UC_AD_APP_ID position YOUR_UC_INSERT_ID_1"));
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// destroyAd closes the NGA dialog, and the close reaches the onCloseAd handler.
		new CallMethod().destroyAd(activity);
		assertFalse(ad.isShowing());
		assertEquals("onCloseAd", log("onCloseAd"));
	}

	@Test
	public void setAddLoadsOnlyKnownChannelsAndKeepsTheLastPosition() {
		CallMethod.SetAdd(3, 1);
		assertEquals("", log("GDT") + log("NGASDK"));
		CallMethod.SetAdd(1, 2);
		// Position 3 still logs the _2 id below, so this call keeps the position set before.
		CallMethod.SetAdd(1, 3);
		assertEquals(2, ShadowLog.getLogsForTag("GDT").stream()
				.filter(item -> item.msg.equals("interstitial app YOUR_GDT_AD_APP_ID position YOUR_GDT_INSERT_ID_2")).count());
	}

	@Test
	public void gdtBannerSitsAtTheBottomUntilDestroyed() {
		CallMethod.redmobiBannerAd();
		FrameLayout content = activity.findViewById(android.R.id.content);
		BannerView banner = (BannerView) content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		// Width is two thirds of the screen, rounded down: a 1080-pixel display gives 720, a
		// 500-pixel one 333.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 2 / 3, params.width);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(1, banner.getChildCount());
		CallMethod.redmobiBannerAdDestroy();
		assertNull(banner.getParent());
	}

	@Test
	public void ngaBannerShowsHidesAndShowsAgain() {
		CallMethod.channelBannerAd();
		assertEquals(View.VISIBLE, bannerWindow().getVisibility());
		assertEquals(1, bannerWindow().getChildCount());
		CallMethod.channelBannerAdDestroy();
		// Destroy hides the NGA banner window and empties it rather than removing it, so the next
		// show reuses it.
		assertEquals(View.GONE, bannerWindow().getVisibility());
		assertEquals(0, bannerWindow().getChildCount());
		CallMethod.channelBannerAd();
		assertEquals(View.VISIBLE, bannerWindow().getVisibility());
		assertEquals(1, bannerWindow().getChildCount());
	}
}
