/*
 * Reads the message, an optional image URI and a Unity object name from the launching intent, and
 * opens a system share chooser. When the chooser returns, it sends "true" or "false" to that
 * object and closes. gameObjectName is kept in a field because it is only needed once the result
 * arrives.
 */
package com.dralemex.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

/**
 * Transparent activity that opens a share chooser and reports the result
 * back to a Unity game object.
 */
public class ShareActivity extends Activity {
	/**
	 * Request code checked in onActivityResult, so only the chooser's result produces a Unity
	 * message.
	 */
	private final static int intentId = 101;
	private String gameObjectName;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A dim amount of zero with the dim flag leaves the screen behind undimmed.
        window.setDimAmount(0);
		window.addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );

		Intent intent = getIntent();
		String messageInString = intent.getStringExtra(ShareController.messageKey);
		Uri imageUri = intent.getParcelableExtra(ShareController.imageUriKey);
		gameObjectName = intent.getStringExtra(ShareController.gameObjectNameKey);
		String path = intent.getStringExtra(ShareController.pathKey);

		// A non-null bundle means the activity is being recreated, so skipping here avoids opening
		// a second chooser.
		if(null == savedInstanceState)
		{
			startShareIntent(messageInString, imageUri, path);
		}
	}

	private void startShareIntent(String messageInString,  Uri imageUri, String path) 
	{
		Intent share;
		
		// With no image the share is plain text; otherwise the URI goes in EXTRA_STREAM and the
		// receiver gets read permission.
		if(null == imageUri)
		{
			  share = new Intent(Intent.ACTION_SEND);
			  share.setType("text/plain");  
		}
		else
		{
			share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("image/*");
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			Log.i("Unity", "uri= " + imageUri);
		}	  
		
		// Added in both branches, so an image share also carries the message.
		share.putExtra(Intent.EXTRA_TEXT, messageInString);
		startActivityForResult(Intent.createChooser(share, "Share with"), intentId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);	
		if(intentId == requestCode)
		{
			// Only RESULT_OK reports "true"; every other result code reports "false".
			if(Activity.RESULT_OK == resultCode)
			{
				UnityPlayer.UnitySendMessage(gameObjectName, "SharingComplete", "true");
			}
			else
			{
				UnityPlayer.UnitySendMessage(gameObjectName, "SharingComplete", "false");
			}
		}
		// Runs for every request code, so the transparent activity always closes after a result.
		finish();
	}
}
