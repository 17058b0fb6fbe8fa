/*
 * Starts ShareActivity from the given activity, passing the message, image URI, game object name
 * and path as extras. ShareActivity reads the extras back through these same key constants, so
 * both classes change together when a key does.
 */
package com.dralemex.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareController {

	public static final String messageKey = "messageKey";
	public static final String imageUriKey = "imageURIKey";
	public static final String gameObjectNameKey = "gameObjectNameKey";
	public static final String pathKey = "pathKey";
	public static void Share(String messageInString,  Uri imageUri, Activity activity, String gameObjectName, String path)
	{
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra(messageKey, messageInString);
		intent.putExtra(imageUriKey, imageUri);
		intent.putExtra(gameObjectNameKey, gameObjectName);
		intent.putExtra(pathKey, path);
		
		activity.startActivity(intent);
	}	
}
