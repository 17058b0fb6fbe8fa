/*
 * Exercises the share flow end to end under Robolectric. A plain activity plays Unity's part and
 * calls ShareController.Share. The intent that call starts is used to build ShareActivity, which
 * must open a chooser for result with request code 101. Feeding a result back must finish the
 * activity and send SharingComplete to the game object, which the stub UnityPlayer writes to the
 * log under tag "Unity".
 */
package com.dralemex.sharelib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	/**
	 * Drives one share and checks the parts common to both cases, then returns the inner send
	 * intent so each test can check its type and stream.
	 */
	private Intent share(Uri imageUri, int resultCode, String reported) {
		Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
		ShareController.Share("Hi", imageUri, unity, "Game", "/p");
		// ShareActivity is built from the very intent Share started, so it sees the extras Share
		// put on it.
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, shadowOf(unity).getNextStartedActivity()).create().get();
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, chooser.requestCode);
		assertEquals("Share with", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
		// Only the result code decides what is reported: RESULT_CANCELED gives "false" and
		// RESULT_OK gives "true".
		shadowOf(activity).receiveResult(chooser.intent, resultCode, null);
		assertTrue(activity.isFinishing());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		// Only the newest "Unity" log entry is checked, for example Game.SharingComplete("true").
		assertEquals("Game.SharingComplete(\"" + reported + "\")", logs.get(logs.size() - 1).msg);
		Intent shared = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("Hi", shared.getStringExtra(Intent.EXTRA_TEXT));
		return shared;
	}

	@Test
	public void sharesTextAndReportsDismissedChooser() {
		// A null image URI leads to a plain-text share.
		assertEquals("text/plain", share(null, Activity.RESULT_CANCELED, "false").getType());
	}

	@Test
	public void sharesImageAndReportsSuccess() {
		Uri image = Uri.parse("content://pics/1.png");
		Intent shared = share(image, Activity.RESULT_OK, "true");
		assertEquals("image/*", shared.getType());
		assertEquals(image, shared.getParcelableExtra(Intent.EXTRA_STREAM));
		// The read grant lets the receiving app open the content URI.
		assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}
}
