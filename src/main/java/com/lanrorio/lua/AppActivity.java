/*
 * Starts the game: after the engine's onCreate builds its view, it hands itself to
 * CallMethod.Init, then initialises the UC game SDK.
 */
package com.lanrorio.lua;

import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CallMethod.Init(this);
		UCGameSdk.defaultSdk().initSdk(this, new SDKParams());
	}
}
