/*
 * Checks the app's behaviour under Robolectric by driving its screens as a user would, starting
 * from the launcher activity that LaunchApp.launch resolves from the manifest. The helper tap
 * clicks a grid cell and returns the intent it starts, and viewer opens the picture screen
 * directly with chosen extras. The helper shown reads which drawable resource the viewer displays.
 * The helper tracked gathers the messages that the MobclickAgent class logs, so usage reports can
 * be asserted as plain strings.
 */
package com.fendania.sexyleg4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test per job of ../shared/JOBS.md, through the activities as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void gridShowsTwelveNamedGirlsWithTheirCovers() throws Exception {
		GridView grid = (GridView) LaunchApp.launch().findViewById(R.id.GridView);
		assertEquals(12, grid.getCount());
		// Cell 10 is read straight from the grid's children, so this relies on launch having set
		// the activity up and idled the main looper first.
		assertEquals("Kate", ((TextView) grid.getChildAt(10).findViewById(R.id.MainItemText)).getText());
		ImageView cover = (ImageView) grid.getChildAt(10).findViewById(R.id.MainItemImage);
		assertEquals(R.drawable.pic_main_10, shadowOf(cover.getDrawable()).getCreatedFromResId());
		// Each girl's highest picture, as GirlMaxNumber gives it, exists and the one after it does not.
		Resources res = grid.getResources();
		int[] max = res.getIntArray(R.array.GirlMaxNumber);
		assertEquals(12, max.length);
		for (int girl = 0; girl < max.length; girl++) {
			// getIdentifier returns 0 when no drawable has that name. So for a girl whose max is
			// m, pic_girl_m must resolve and pic_girl_(m+1) must not.
			assertNotEquals(0, res.getIdentifier("pic_" + girl + "_" + max[girl], "drawable", "com.fendania.sexyleg4"));
			assertEquals(0, res.getIdentifier("pic_" + girl + "_" + (max[girl] + 1), "drawable", "com.fendania.sexyleg4"));
		}
	}

	@Test
	public void tapOpensThatGirlAndIsRecorded() throws Exception {
		// Tapping the cell at position 3 is expected to pass 3 on as both the girlID extra and the
		// onEvent id.
		Intent intent = tap(3);
		assertEquals(GirlsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("girlID", -1));
		assertEquals(11, intent.getIntExtra("girlMaxNumber", -1));
		assertTrue(tracked().contains("onEvent MainActivity 3"));
	}

	@Test
	public void viewerOpensAtPictureZeroWithBannerAndAdsToast() throws Exception {
		// The intent from the tap is handed to the viewer, so it starts on the extras the grid
		// would send.
		GirlsActivity viewer = Robolectric.buildActivity(GirlsActivity.class, tap(7)).setup().get();
		assertEquals(R.drawable.pic_7_0, shown(viewer));
		assertEquals("Ad", ((AdView) viewer.findViewById(R.id.adView2)).getText());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("click ads"));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void frontStopsAtTheLastPicture() {
		// This starts on picture 8 of a girl whose max is 9. The first front press reaches 9
		// silently, the second stays on 9 with a short "The end" toast, and back then returns to
		// 8.
		GirlsActivity viewer = viewer(1, 8, 9);
		viewer.findViewById(R.id.frontButton).performClick();
		assertEquals(R.drawable.pic_1_9, shown(viewer));
		assertNull(ShadowToast.getLatestToast());
		viewer.findViewById(R.id.frontButton).performClick();
		assertEquals(R.drawable.pic_1_9, shown(viewer));
		assertEquals("The end", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		viewer.findViewById(R.id.backButton).performClick();
		assertEquals(R.drawable.pic_1_8, shown(viewer));
	}

	@Test
	public void backStopsAtTheFirstPicture() {
		// Picture 0 is the lower bound, so back keeps pic_1_0 and toasts, while front still moves
		// to pic_1_1.
		GirlsActivity viewer = viewer(1, 0, 9);
		viewer.findViewById(R.id.backButton).performClick();
		assertEquals(R.drawable.pic_1_0, shown(viewer));
		assertEquals("The end", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.frontButton).performClick();
		assertEquals(R.drawable.pic_1_1, shown(viewer));
	}

	@Test
	public void bothScreensShowABannerAndReportResumeAndPause() throws Exception {
		Activity main = LaunchApp.launch();
		assertEquals("Ad", ((AdView) main.findViewById(R.id.adView)).getText());
		// The viewer is built without extras here because only its resume and pause reports are
		// checked.
		ActivityController<GirlsActivity> viewer = Robolectric.buildActivity(GirlsActivity.class).setup();
		// Pausing the controller is what makes GirlsActivity report onPause, since setup only runs
		// through resume.
		viewer.pause();
		List<String> calls = tracked();
		assertTrue(calls.contains("onResume MainActivity"));
		assertTrue(calls.contains("onResume GirlsActivity"));
		assertTrue(calls.contains("onPause GirlsActivity"));
	}

	/** Taps cell i of the launched grid and returns the intent that it starts. */
	private static Intent tap(int i) throws Exception {
		Activity main = LaunchApp.launch();
		GridView grid = (GridView) main.findViewById(R.id.GridView);
		// The cell's position is also passed as its row id.
		grid.performItemClick(grid.getChildAt(i), i, i);
		// Clearing toasts here means a later getLatestToast only sees toasts raised after the tap,
		// such as the viewer's own.
		ShadowToast.reset();
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens the viewer on one girl's picture, with the toast of its start cleared. */
	private static GirlsActivity viewer(int girl, int picture, int max) {
		Intent intent = new Intent().putExtra("girlID", girl).putExtra("girlPicID", picture).putExtra("girlMaxNumber", max);
		GirlsActivity viewer = Robolectric.buildActivity(GirlsActivity.class, intent).setup().get();
		// This drops the toast the viewer raises on start, so a test's first null or "The end"
		// check sees only what its button presses caused.
		ShadowToast.reset();
		return viewer;
	}

	private static int shown(Activity viewer) {
		// getCreatedFromResId gives the resource id the shown drawable was loaded from, so it can
		// be compared with R.drawable values.
		return shadowOf(((ImageView) viewer.findViewById(R.id.showgirlImage)).getDrawable()).getCreatedFromResId();
	}

	private static List<String> tracked() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.add(item.msg);
		}
		return calls;
	}
}
