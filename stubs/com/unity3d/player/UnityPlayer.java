// Stand-in for Unity's UnityPlayer, used only to build and test here; Unity brings the real one.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// This only logs, unlike Unity's, which calls the method on the named GameObject.
		Log.i("Unity", gameObject + "." + method + "(\"" + message + "\")");
	}
}
