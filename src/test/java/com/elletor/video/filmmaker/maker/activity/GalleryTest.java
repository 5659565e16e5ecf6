/*
 * Tests the photo and video pickers against a fake media store. Media is a ContentProvider
 * registered under the media authority; it keeps two in-memory SQLite tables and picks the table
 * for each query from the Uri. serveMedia refills it before every test. The helper listed waits
 * until the grid adapter reaches a count and returns the item ids in order. The helper tap clicks
 * an item and returns the Uri that the host finishes with, and show swaps a GalleryFragment into
 * the host.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.GridView;

import com.elletor.video.filmmaker.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.tungdx.mediapicker.MediaOptions;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private Media media;

    /**
     * The device's MediaStore: rows of images and videos, the table named by the Uri.
     */
    public static class Media extends ContentProvider {
        /**
         * Created with a null path, the database lives only in memory, so every test starts from
         * the rows that serveMedia inserts.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        void add(String table, long id, String path, long dateAdded) {
            // The table name is joined into the SQL, while the row values are bound as arguments
            // in the table's column order.
            db.execSQL("INSERT INTO " + table + " VALUES (?, ?, ?)", new Object[]{id, path, dateAdded});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void serveMedia() {
        // Registering the provider under the media authority makes the activities' MediaStore
        // queries reach these tables.
        media = Robolectric.setupContentProvider(Media.class, "media");
        // The dates are out of id order, so sorting by date_added descending reads 2 (300), then 3
        // (200), then 1 (100).
        media.add("images", 1, "/sdcard/DCIM/a.jpg", 100);
        media.add("images", 2, "/sdcard/DCIM/Camera/b.jpg", 300);
        media.add("images", 3, "/sdcard/Pictures/c.jpg", 200);
        media.add("video", 7, "/sdcard/DCIM/v.mp4", 100);
        media.add("video", 8, "/sdcard/DCIM/w.mp4", 200);
    }

    private static String listed(Activity host, int count) throws Exception {
        GridView grid = host.findViewById(R.id.grid);
        // The adapter fills asynchronously, so this polls up to 300 times every 10 ms and idles
        // the main looper each time. If the count is never reached, the ids that are present are
        // still returned, and the assertion then shows them.
        for (int i = 0; i < 300 && (grid.getAdapter() == null || grid.getAdapter().getCount() != count); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        String ids = "";
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids += grid.getAdapter().getItemId(i) + " ";
        }
        return ids.trim();
    }

    private static Uri tap(Activity host, int position) {
        GridView grid = host.findViewById(R.id.grid);
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        // A pick is expected to finish the host with RESULT_OK and to carry the chosen item's Uri
        // as the result data.
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        return shadowOf(host).getResultIntent().getData();
    }

    private static GalleryFragment show(GalleryPicActivity host, GalleryFragment fragment) {
        // commitNow applies the replace synchronously, so the fragment is attached by the time
        // show returns.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.gallery_container, fragment).commitNow();
        return fragment;
    }

    @Test
    public void photosNewestFirstAndATapReturnsItsUri() throws Exception {
        GalleryPicActivity host = Robolectric.buildActivity(GalleryPicActivity.class).setup().get();
        assertEquals("2 3 1", listed(host, 3));
        // Position 1 in the list 2 3 1 is id 3, so the returned Uri ends in /3.
        assertEquals(Uri.parse("content://media/external/images/media/3"), tap(host, 1));
    }

    @Test
    public void folderFilterKeepsOnlyFilesDirectlyInIt() throws Exception {
        // d.jpg lies in /sdcard/DCIM2, whose path starts with /sdcard/DCIM, and b.jpg lies in a
        // subfolder. Only a.jpg sits directly in /sdcard/DCIM, so the filter has to match the
        // whole parent folder and not just a prefix.
        media.add("images", 4, "/sdcard/DCIM2/d.jpg", 50);
        GalleryPicActivity host = Robolectric.buildActivity(GalleryPicActivity.class).setup().get();
        show(host, GalleryFragment.newInstance(new MediaOptions(true, false, null), "/sdcard/DCIM", 3, host));
        assertEquals("1", listed(host, 1));
        // The folder name all lists every image, so d.jpg, which has the oldest date, comes last.
        show(host, GalleryFragment.newInstance(new MediaOptions(true, false, null), "all", 3, host));
        assertEquals("2 3 1 4", listed(host, 4));
    }

    @Test
    public void videosNewestFirstAndATapReturnsAVideoUri() throws Exception {
        GalleryVideoActivity host = Robolectric.buildActivity(GalleryVideoActivity.class).setup().get();
        // Videos are sorted the same way: 8 (200) comes before 7 (100).
        assertEquals("8 7", listed(host, 2));
        assertEquals(Uri.parse("content://media/external/video/media/8"), tap(host, 0));
    }

    @Test
    public void switchFlipsTheTypeOnlyWhenBothAreAllowed() throws Exception {
        GalleryPicActivity host = Robolectric.buildActivity(GalleryPicActivity.class).setup().get();
        GalleryFragment photos = show(host, GalleryFragment.newInstance(new MediaOptions(true, false, null), host));
        // With only photos allowed, switching is expected to leave the type at 1.
        photos.switchMediaSelector();
        assertEquals(1, photos.getMediaType());
        GalleryFragment both = show(host, GalleryFragment.newInstance(new MediaOptions(true, true, null), host));
        assertEquals("2 3 1", listed(host, 3));
        // With both kinds allowed, one switch moves the type to 2, and the grid reloads with the
        // two videos newest first.
        both.switchMediaSelector();
        assertEquals(2, both.getMediaType());
        assertEquals("8 7", listed(host, 2));
    }
}
