/*
 * Runs one share by hand, taking message, image and result from system properties. It prints the
 * shared intent with its extras, then feeds the result back so the SharingComplete report can be
 * seen.
 */
package com.dralemex.sharelib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part; README shows how to start it. */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
	@Test
	public void share() {
		String image = System.getProperty("image");
		Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
		// If the image property is not set, a text-only share is sent.
		ShareController.Share(System.getProperty("message"), image == null ? null : Uri.parse(image), unity, "Game", null);
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, shadowOf(unity).getNextStartedActivity()).create().get();
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println(shared + " " + shared.getExtras());
		// This is set before receiveResult so the SharingComplete log line reaches stdout.
		ShadowLog.stream = System.out;
		// Result -1 is RESULT_OK and 0 is RESULT_CANCELED; if the property is missing, parseInt
		// throws NumberFormatException.
		shadowOf(activity).receiveResult(chooser, Integer.parseInt(System.getProperty("result")), null);
	}
}
