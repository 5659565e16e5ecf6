/*
 * Tests the screen that lists files saved in the Video Maker folder on external storage. Before
 * each test, saveFiles creates three media files and one text file with rising modification times,
 * so newest first they read new.mp4, pic.jpg, old.mp4; the text file is expected to be left out.
 * The start helper waits for the list to be built, cell fetches a row view by position, and paths
 * renders studio.objectList as file names, with ad for each ad slot.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elletor.video.filmmaker.maker.R;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import mobi.alriro.ffplayerlib.core.VideoItemInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudioActivityTest {
    private File folder;
    private File oldVideo;
    private File picture;
    private File newVideo;

    @Before
    public void saveFiles() throws Exception {
        // The folder name matches the save_folder_name that HomeActivityTest expects after start.
        folder = new File(Environment.getExternalStorageDirectory(), "Video Maker");
        folder.mkdirs();
        oldVideo = save("old.mp4", 1000);
        picture = save("pic.jpg", 2000);
        newVideo = save("new.mp4", 3000);
        save("notes.txt", 4000);
    }

    @After
    public void resetLocale() {
        SysConfig.isChina = false;
    }

    private File save(String name, long time) throws Exception {
        File file = new File(folder, name);
        file.createNewFile();
        // Times are in ms. The list is expected to be ordered on these values, so they fix the
        // expected order.
        file.setLastModified(time);
        return file;
    }

    private StudioActivity start() throws Exception {
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        View empty = studio.findViewById(R.id.studio_no_file_text);
        // Waits up to 200 rounds of 10 ms until either the adapter exists or the empty text shows,
        // because loading finishes on a later main-looper turn. The final 100 ms lets any pending
        // layout run.
        for (int i = 0; i < 200 && studio.studioAdapter == null && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return studio;
    }

    private static View cell(StudioActivity studio, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = studio.findViewById(R.id.recycler_view);
        // findViewHolderForLayoutPosition returns null for rows that have not been laid out. The
        // 100 ms idle first lets a recent change reach the RecyclerView.
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String paths(StudioActivity studio) {
        StringBuilder paths = new StringBuilder();
        for (Object item : studio.objectList) {
            paths.append(item instanceof VideoItemInfo ? new File(((VideoItemInfo) item).getPath()).getName() : "ad").append(' ');
        }
        return paths.toString().trim();
    }

    @Test
    public void listsSavedFilesNewestFirstWithTheFacebookAdAfterTheFirst() throws Exception {
        StudioActivity studio = start();
        assertEquals("new.mp4 ad pic.jpg old.mp4", paths(studio));
        // The ad slot is at position 1. Its first child must not be a NativeContentAdView when the
        // locale flag is off.
        View ad = ((ViewGroup) cell(studio, 1)).getChildAt(0);
        assertFalse(ad instanceof NativeContentAdView);
        studio.findViewById(R.id.studio_back_btn).performClick();
        assertTrue(studio.isFinishing());
    }

    @Test
    public void chineseLocaleTakesTheAdFromAdmob() throws Exception {
        // Set before start, because the ad source is expected to be chosen when the list is built.
        SysConfig.isChina = true;
        StudioActivity studio = start();
        assertEquals("new.mp4 ad pic.jpg old.mp4", paths(studio));
        assertTrue(((ViewGroup) cell(studio, 1)).getChildAt(0) instanceof NativeContentAdView);
    }

    @Test
    public void emptyFolderShowsTheEmptyText() throws Exception {
        // Emptying the folder, notes.txt included, must leave no adapter at all and show the empty
        // text.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        StudioActivity studio = start();
        assertEquals(View.VISIBLE, studio.findViewById(R.id.studio_no_file_text).getVisibility());
        assertNull(studio.studioAdapter);
    }

    @Test
    public void playAndShareHandTheVideoOnThroughTheFileProvider() throws Exception {
        StudioActivity studio = start();
        cell(studio, 0).findViewById(R.id.studio_item_play).performClick();
        Intent play = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        Uri uri = play.getData();
        // The video is handed out as a content Uri under the app's authority rather than as a file
        // path, and the space in the folder name is percent-encoded.
        assertEquals("content://com.elletor.video.filmmaker.maker/saved/Video%20Maker/new.mp4", uri.toString());
        // Position 2 holds pic.jpg, which is not a video, so play must start nothing.
        cell(studio, 2).findViewById(R.id.studio_item_play).performClick();
        assertNull(shadowOf(studio).getNextStartedActivity());
        cell(studio, 0).findViewById(R.id.studio_item_share).performClick();
        Intent share = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileAndKeepsTheAdSlotAfterTheFirst() throws Exception {
        StudioActivity studio = start();
        cell(studio, 0).findViewById(R.id.studio_item_delete).performClick();
        assertFalse(newVideo.exists());
        // After new.mp4 is removed, the ad slot moves to sit right after the new first item.
        assertEquals("pic.jpg ad old.mp4", paths(studio));
        // Position 2 now holds old.mp4.
        cell(studio, 2).findViewById(R.id.studio_item_delete).performClick();
        assertEquals("pic.jpg ad", paths(studio));
        // Deleting the last file also removes the ad slot and shows the empty text.
        cell(studio, 0).findViewById(R.id.studio_item_delete).performClick();
        assertEquals("", paths(studio));
        assertEquals(View.VISIBLE, studio.findViewById(R.id.studio_no_file_text).getVisibility());
        assertFalse(picture.exists() || oldVideo.exists());
    }

    @Test
    public void withoutNetworkNoAdUntilFacebookFailsOverToAdmob() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the list is expected to start without any ad slot.
        shadowOf(manager).setActiveNetworkInfo(null);
        StudioActivity studio = start();
        assertEquals("new.mp4 pic.jpg old.mp4", paths(studio));
        cell(studio, 0).findViewById(R.id.studio_item_delete).performClick();
        assertEquals("pic.jpg old.mp4", paths(studio));
        // Calls the first ad network's error callback directly. The idle that follows runs
        // anything the listener queued on the main looper before the list is checked.
        new StudioActivity.FacebookAdListener(studio).onError(null, null);
        shadowOf(getMainLooper()).idle();
        // The fallback ad is placed after the current first item, even though a file was deleted
        // before it arrived.
        assertEquals("pic.jpg ad old.mp4", paths(studio));
        assertTrue(((ViewGroup) cell(studio, 1)).getChildAt(0) instanceof NativeContentAdView);
    }
}
