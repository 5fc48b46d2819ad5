/*
 * Static bridge that Lua game code calls to start a payment through UCGameSdk, show banner and
 * interstitial ads from two ad libraries, and exit the game. Init has to run first, because it
 * stores the Activity the entry points use and registers the SDK event receiver. LanrorioBuy keeps
 * the product index and the Lua callback in static fields, and the payment-success event later
 * reads them to call back into Lua on the GL thread. Ad loads go through listeners that keep the
 * ready controller in a static field and show it at once.
 */
package com.lanrorio.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import com.back.stage.BackStage;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class CallMethod {
	
	 
	/**
	 * Handle of the Lua function passed to LanrorioBuy; onPaySucc calls it and then releases it.
	 */
	static int luaCallFunc;
	static AlertDialog.Builder dialog;
	static String ProvidersName = null;
	/**
	 * Product names indexed by evenId; amounts uses the same index for the order amount, and index
	 * 0 is empty in both.
	 */
	static String[] evens={
			"",
			"60钻石",
			"180钻石",
			"400钻石",
			"复活",
			"花喵喵",
			"花鹦鹉",
			"国宝萌",
			"雪天使",
			"道具礼包",
			"新手礼包",
			"狂欢派对"};
	
	/**
	 * Parallel to evens; both arrays have 12 entries, so valid ids run from 0 to 11.
	 */
	static String[] amounts = {
						"",
						"6",
						"15",
						"30",
						"4",
						"10",
						"20",
						"30",
						"30",
						"20",
						"0.1",
						"30",
						};
	
	
	static int evenId;
	static Activity context;
	/**
	 * Must be given an Activity, because the cast rejects any other Context. Registering
	 * eventReceiver here is what routes payment and exit events to the callbacks below.
	 */
	public static void Init(Context activityContext) {
        Log.e("9999", "9999");
		context = (Activity) activityContext;
		ProvidersName = BackStage.getProvidersName();
		Log.e("ProvidersName", "ProvidersName==" + ProvidersName);
		dialog = new AlertDialog.Builder(context);
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

	}
	static FrameLayout mFrameLayout;
	static BannerView banner;
	private static Handler mHandler = new Handler(Looper.getMainLooper());

private static NGABannerController mBannerController;
private static NGAInsertController mController;

private static RelativeLayout mBannerView;
private static ViewManager mWindowManager;

private static NGABannerProperties mBannerProperties;
private static NGAInsertProperties mProperties;

private static final String UCADAPPID = "YOUR_UC_AD_APP_ID";
private static final String GDTADAPPID = "YOUR_GDT_AD_APP_ID";

private static final String UCADBANNERID = "YOUR_UC_BANNER_ID";
private static final String GDTADBANNERID = "YOUR_GDT_BANNER_ID";

private static final String UCINSERTID_1 = "YOUR_UC_INSERT_ID_1";
private static final String GDTINSERTID_1 = "YOUR_GDT_INSERT_ID_1";

private static final String UCINSERTID_2 = "YOUR_UC_INSERT_ID_2";
private static final String GDTINSERTID_2 = "YOUR_GDT_INSERT_ID_2";

/**
 * Current interstitial placement ids; SetAdd switches them between the _1 and _2 ids before
 * loading.
 */
private static String UCINSERTID = UCINSERTID_1;
private static String GDTINSERTID = GDTINSERTID_1;


/**
 * onReadyAd keeps the controller and shows it at once. onCloseAd drops the controller and hides
 * the container, so showBannerAd and closeBannerAd do nothing until another load succeeds.
 */
static NGABannerListener mBannerAdListener = new NGABannerListener() {

    @Override
    public void onShowAd() {
        Log.e("onShowAd", "onShowAd");
    }

    @Override
    public void onRequestAd() {
        Log.e("onShowAd", "onShowAd");
    }

    @Override
    public <T extends NGAdController> void onReadyAd(T adController) {
        Log.e("onReadyAd", "onReadyAd" + adController);
        mBannerController = (NGABannerController) adController;
        
        showBannerAd(context);
    }

    @Override
    public void onErrorAd(final int errorCode, final String errorMsg) {
        Log.e("onErrorAd", "onErrorAd" + errorCode + errorMsg);

    }

    @Override
    public void onCloseAd() {
        Log.e("onCloseAd", "onCloseAd");
        mBannerController = null;
        mBannerView.setVisibility(View.GONE);
     }

    @Override
    public void onClickAd() {
        Log.e("onClickAd", "onClickAd");
    }

};
	
	
/**
 * Stores the ready interstitial controller and shows it immediately. Closing keeps the controller,
 * so closeAd and destroyAd can still act on it.
 */
static NGAInsertListener mAdListener = new NGAInsertListener() {

    @Override
    public void onShowAd() {
        Log.e("onShowAd", "onShowAd");
    }

    @Override
    public void onRequestAd() {
        Log.e("onRequestAd", "onRequestAd");
    }

    @Override
    public <T extends NGAdController> void onReadyAd(T adController) {

        mController = (NGAInsertController) adController;
        Log.e("onReadyAd", "onReadyAd" + adController);
        showAd(context);
        
    }

    @Override
    public void onErrorAd(final int errorCode, final String errorMsg) {
        Log.e("onErrorAd", "onErrorAd" + errorCode + errorMsg);

    }

    @Override
    public void onCloseAd() {
    	
        Log.e("onCloseAd", "onCloseAd");
    }

    @Override
    public void onClickAd() {
        Log.e("onClickAd", "onClickAd");
    }

};

	
/**
 * chanel 1 loads an interstitial through InterstitialAD, and chanel 2 through NGASDK; any other
 * chanel does nothing. Position 1 or 2 picks the placement, and any other position keeps the
 * previous one. Example: SetAdd(2,2) sets UCINSERTID to UCINSERTID_2 and calls loadAd.
 */
public static void SetAdd(int chanel,int position)
{
	Log.e("SetAdd","chanel=="+chanel+"position=="+position);
	if(chanel==1)
	{
		
		if(position==1)
		{
			GDTINSERTID=GDTINSERTID_1;
		}
		else if(position==2)
		{
			GDTINSERTID=GDTINSERTID_2;
		}
		gdtInsertAd();
		
	}
	else if(chanel==2)
	{
		
		if(position==1)
		{
			UCINSERTID=UCINSERTID_1;
		}
		else if(position==2)
		{
			UCINSERTID=UCINSERTID_2;
		}
		loadAd(context);
		
	}
	

}




private static void gdtInsertAd()
{
	Log.e("gdtInsertAd", "gdtInsertAd");
	// A new InterstitialAD is built on each call, and its listener shows it as soon as it is
	// received.
	final InterstitialAD iad = new InterstitialAD(context, GDTADAPPID, GDTINSERTID);
	iad.setADListener(new InterstitialADListener() {
		@Override
		public void onADReceive() {
			Log.e("onADReceive" ,"onADReceive="  );
			iad.show();

			
		}

		@Override
		public void onADExposure() {
			Log.e("onADExposure" ,"onADExposure="  );
			
		}

		@Override
		public void onADClosed() {
			Log.e("onADClosed" ,"onADClosed="  );

			
		}

		@Override
		public void onADClicked() {
			Log.e("onADClicked" ,"onADClicked="  );
			
		}

		@Override
		public void onADLeftApplication() {
			Log.e("onADLeftApplication" ,"onADLeftApplication="  );
			
		}

		@Override
		public void onADOpened() {
			Log.e("onADOpened" ,"onADOpened="  );
			
		}

		@Override
		public void onNoAD(AdError error) {
			Log.e("onNoAD" ,"onNoAD="  +error);
			
		}
	});
	iad.loadAD();
}


private static void loadBannerAd(Activity mActivity){


    Log.e("loadBannerAd", "loadBannerAd0000" );
    
    // A container still attached from an earlier load is removed first, so repeated calls don't
    // stack windows.
    if(mBannerView != null && mBannerView.getParent() != null) {
    	Log.e("loadBannerAd", "loadBannerAd1111" );
    	mWindowManager.removeView(mBannerView);
    }
    
    mBannerView = new RelativeLayout(mActivity);
    // The container is added as its own window at the bottom centre, sized to its content. It is
    // not focusable, so input focus stays with the game.
    WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    mWindowManager = (WindowManager) mActivity
            .getSystemService(Context.WINDOW_SERVICE);
    mWindowManager.addView(mBannerView, mParams);
    
    // NGASDK renders the banner into mBannerView; the banner listener shows it once it is ready.
    mBannerProperties = new NGABannerProperties(mActivity, UCADAPPID,
            UCADBANNERID, mBannerView);
    mBannerProperties.setListener(mBannerAdListener);
    NGASDK ngasdk = NGASDKFactory.getNGASDK();
    ngasdk.loadAd(mBannerProperties);
    Log.e("loadBannerAd", "loadBannerAd999" );
    mBannerView.setVisibility(View.VISIBLE);
    Log.e("loadBannerAd", "loadBannerAd99966" );
}
/**
 * Unlike closeBannerAd, this removes the window and clears both fields, so the next load starts
 * from nothing.
 */
private void destroyBannerAd(Activity activity) {

    if (mWindowManager != null) {
    	mWindowManager.removeView(mBannerView);
        mWindowManager = null;
    }
    if (mBannerController != null) {
        mBannerController.closeAd();
        mBannerController = null;
    }
}
private static void showBannerAd(Activity activity) {
    if (mBannerController != null) {
        mBannerController.showAd();
        mBannerView.setVisibility(View.VISIBLE);
    }
}

/**
 * Only hides the container and closes the ad; the container stays attached until the next
 * loadBannerAd removes it.
 */
private static void closeBannerAd(Activity activity) {

    if (mBannerController != null) {
    	mBannerView.setVisibility(View.GONE);
        mBannerController.closeAd();
    }
}

private static void loadAd(Activity mActivity) {
    // Uses whichever UCINSERTID SetAdd selected last.
    mProperties = new NGAInsertProperties(mActivity, UCADAPPID, UCINSERTID, null);
    mProperties.setListener(mAdListener);
    NGASDK ngasdk = NGASDKFactory.getNGASDK();
    ngasdk.loadAd(mProperties);
}

public void destroyAd(Activity activity) {

    if (mController != null) {
        mController.cancelAd();
        mController.closeAd();
        mController = null;
    }
}

private static void showAd(Activity activity) {
    if (mController != null) {
        mController.showAd();
    }
}

private static void closeAd(Activity activity) {

    if (mController != null) {
        mController.cancelAd();
        mController.closeAd();
    }
}

	/**
	 * Builds a BannerView two thirds of the screen width, anchored bottom centre in the activity's
	 * content frame, with a refresh interval of 30. Any earlier banner is destroyed and removed
	 * first. Example: on a 1080-pixel-wide screen the banner is 1080*2/3 = 720 pixels wide.
	 */
	public static void redmobiBannerAd() {
		Log.e("GDTBannerAd", "GDTBannerAd");
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mFrameLayout = context.getWindow().getDecorView()
								.findViewById(android.R.id.content);
						if (banner != null) {
							banner.destroy();
							mFrameLayout.removeView(banner);
						}
						banner = new BannerView(context, ADSize.BANNER, GDTADAPPID,
								GDTADBANNERID);
						banner.setRefresh(30);
						if (banner != null) {

							DisplayMetrics displayMetrics = new DisplayMetrics();
							context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(displayMetrics.widthPixels * 2 / 3,
									FrameLayout.LayoutParams.WRAP_CONTENT);
							lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
							mFrameLayout.addView(banner, lp);
						}
						banner.setADListener(new AbstractBannerADListener() {
							@Override
							public void onADReceiv() {
								Log.e("onADReceiv", "onADReceiv");
							}

							@Override
							public void onNoAD(AdError error) {
								Log.e("AdError", "AdError=" + error);
							}
						});
						banner.loadAD();
					}
				});
			}
		});
	}

	/**
	 * Destroys the banner but leaves it in the layout; the next redmobiBannerAd removes it.
	 */
	public static void redmobiBannerAdDestroy()
	{

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (banner != null) {
					banner.destroy();

				}

			}
		});
	}
	
/**
 * loadBannerAd touches views and WindowManager, so it is posted to the UI thread.
 */
public static void channelBannerAd() {
    Log.e("channelBannerAd", "channelBannerAd00" );
    context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            Log.e("channelBannerAd", "channelBannerAd111" );
            loadBannerAd(context);
        }
    });
}
public static void channelBannerAdDestroy() {

    context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            closeBannerAd(context);
        }
    });
}


	/**
	 * The id and the Lua handle are kept in static fields because the result arrives later through
	 * eventReceiver. With a connection, pay starts on the UI thread. Without one, the Lua function
	 * is called at once on the GL thread with "0" instead of the id, then released.
	 */
	public static void LanrorioBuy(int even_id,final int luaFunc) {
		evenId = even_id;

		luaCallFunc = luaFunc;

		if (isNetworkAvalible(context)) {
			Log.e("LanrorioBuy", "有网:"+even_id+evens[evenId]+amounts[evenId]);
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// notify_url, attach_info and cp_order_id go out empty, and app_name is fixed;
					// only the product name and amount depend on evenId.
					SDKParams data = new SDKParams();
					data.put("app_name", "贪吃蛇大乱斗");
					data.put("product_name", evens[evenId]);
					data.put("order_amount", amounts[evenId]);
					data.put("notify_url", "");
					data.put("attach_info", "");
					data.put("cp_order_id", "");

					try {
						UCGameSdk.defaultSdk().pay(context, data);
					} catch (IllegalArgumentException e) {
						Log.e("IllegalArgumentException", "传入参数错误异常处理" + e);
					} catch (AliNotInitException e) {
						Log.e("AliNotInitException", "未初始化或正在初始化时，异常处理" + e);

					} catch (AliLackActivityException e) {
						Log.e("AliLackActivityException", "activity为空，异常处理" + e);
					}
				}
			});
		} else {
			Log.e("LanrorioBuy", "没网:"+even_id);
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc,
							"0");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
				}
			});

		}
	}

	/**
	 * Returns true as soon as any network reports CONNECTED; a missing ConnectivityManager or
	 * network list counts as offline.
	 */
	public static boolean isNetworkAvalible(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != cm) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (null != info) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		}
		return false;
	}


	private static SDKEventReceiver eventReceiver = new SDKEventReceiver() {

		@Subscribe(event = 1)
		private void onInitSucc() {
			Log.e("onInitSucc", "初始化成功");
		}

		// Hands evenId back to the stored Lua function through queueEvent, so the call runs on the
		// GL thread, then releases the handle.
		@Subscribe(event = 7)
		private void onPaySucc(final Bundle data) {
			Log.e("onPaySucc", "支付成功回调:" + data.getString("response"));

			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.e("run11", "回Lua11:" + evenId);
					Cocos2dxGLSurfaceView.getInstance().queueEvent(
							new Runnable() {
								@Override
								public void run() {
									Log.e("run22", "回Lua22:" + evenId);
									Cocos2dxLuaJavaBridge
											.callLuaFunctionWithString(
													luaCallFunc,
													String.valueOf(evenId));
									Cocos2dxLuaJavaBridge
											.releaseLuaFunction(luaCallFunc);
								}
							});
					data.putString("result", "00");
				}

			});

		}

		@Subscribe(event = 8)
		private void onPayFailed(String msg) {
			Log.e("onPayFailed", "支付失败回调:" + msg);
		}

		// A confirmed exit finishes the Activity and then ends the process.
		@Subscribe(event = 15)
		private void onExit(String desc) {
			Log.e("onExit", "退出=" + desc);
			context.finish();
			System.exit(0);
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String desc) {
			Log.e("onExitCanceled", "取消退出=" + desc);
		}

	};

	/**
	 * Any exception thrown by the SDK's exit call is printed, and the game keeps running.
	 */
	public static void ExitGame() {
		Log.e("exit666", "退出游戏:");
		try {

			UCGameSdk.defaultSdk().exit(context, null);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

}
