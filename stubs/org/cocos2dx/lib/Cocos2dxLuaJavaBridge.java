package org.cocos2dx.lib;

import android.util.Log;

// Stand-in for the Cocos2d-x Lua bridge, which is not rebuilt: it logs what the Lua side receives.
public class Cocos2dxLuaJavaBridge {

	/**
	 * This stub only logs and returns nothing; in Cocos2d-x this native call runs the Lua function
	 * and returns an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.e("Cocos2dxLuaJavaBridge", "Lua function " + luaFunctionId + " receives " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.e("Cocos2dxLuaJavaBridge", "Lua function " + luaFunctionId + " released");
	}
}
