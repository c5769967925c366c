/*
 * Robolectric tests for the launcher's music panel. store registers a content provider for the
 * MediaStore authority that answers every query with the given songs. It also gives each song's
 * content URI a one-minute entry in ShadowMediaPlayer so the panel's player can play it. The tests
 * click the panel's buttons and song list and compare the player's data source, playing state and
 * labels. They also cover a missing permission, an empty library, a rebuilt home and the
 * launcher's destruction.
 */
package app.core;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.lw.trendylauncher.Launcher;

import app.widget.MusicPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerHolderTest {
    /** Puts songs {title, artist} with ids 1, 2, ... in MediaStore, each playable for a minute. */
    static void store(String[]... songs) {
        // Every query gets the same rows whatever its URI, selection or order, so the panel sees
        // the songs in the order passed.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                // Values go in by position, so the cursor lines up only if the projection asks for
                // the id, the title and the artist in that order; ids start at 1.
                for (int i = 0; i < songs.length; i++)
                    cursor.addRow(new Object[] {i + 1, songs[i][0], songs[i][1]});
                return cursor;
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
        });
        // MediaInfo(60000, 0) is a one-minute track that prepares with no delay.
        for (int i = 0; i < songs.length; i++)
            ShadowMediaPlayer.addMediaInfo(source(i + 1), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static DataSource source(long id) {
        // Builds the external audio content URI with the id appended, so it equals the panel's
        // data source only if the panel addresses songs the same way.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
    }

    /**
     * singer is checked against the artist and song against the title, the reverse of the {title,
     * artist} order given to store.
     */
    static void assertPlaying(MusicPlayerHolder panel, long id, boolean playing, String singer, String song) {
        assertEquals(source(id), shadowOf(panel.player).getDataSource());
        assertEquals(playing, panel.player.isPlaying());
        assertEquals(singer, panel.playerView.getSingerNameView().getText().toString());
        assertEquals(song, panel.playerView.getSongNameView().getText().toString());
    }

    static ActivityController<Launcher> start(boolean granted) {
        // Granting before setup lets the launcher see the permission while it is created.
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return Robolectric.buildActivity(Launcher.class).setup();
    }

    @Test
    public void panelPlaysPausesSkipsAndPicksTheDeviceSongs() {
        store(new String[] {"Alpha", "Ann"}, new String[] {"Beta", "Bob"}, new String[] {"Gamma", "Cy"});
        Launcher launcher = start(true).get();
        MusicPlayerHolder panel = launcher.musicPanel;
        MusicPlayerHolder.PlayerView view = panel.playerView;
        assertSame(launcher.homeView, view.getParent());
        assertSame(view.getMusicBaseView(), view.getPlayButtonView().getParent());

        // The first tap starts song 1; a second tap pauses it without changing the source.
        view.getPlayButtonView().performClick();
        assertPlaying(panel, 1, true, "Ann", "Alpha");
        view.getPlayButtonView().performClick();
        assertPlaying(panel, 1, false, "Ann", "Alpha");
        view.getNextButtonView().performClick();
        assertPlaying(panel, 2, true, "Bob", "Beta");
        view.getPreviousButtonView().performClick();
        assertPlaying(panel, 1, true, "Ann", "Alpha");
        // Previous from the first song wraps to the third, and next from the third wraps back to
        // the first.
        view.getPreviousButtonView().performClick();
        assertPlaying(panel, 3, true, "Cy", "Gamma");
        view.getNextButtonView().performClick();
        assertPlaying(panel, 1, true, "Ann", "Alpha");

        view.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, view.getMusicSongListBackView().getVisibility());
        assertEquals(3, view.songListView.getCount());
        // Position 1 is the second song, Beta with id 2; picking it plays it and hides the list.
        view.songListView.performItemClick(null, 1, 2);
        assertEquals(View.GONE, view.getMusicSongListBackView().getVisibility());
        assertPlaying(panel, 2, true, "Bob", "Beta");
        view.getSongsListButtonView().performClick();
        // Tapping the list's backdrop only hides the list; the song keeps playing.
        view.getMusicSongListBackView().performClick();
        assertEquals(View.GONE, view.getMusicSongListBackView().getVisibility());
        assertPlaying(panel, 2, true, "Bob", "Beta");

        // The strip is found among the home widgets' themed views; onTitleChanged stores the title
        // it is given.
        MusicPlayerView strip = (MusicPlayerView) Launcher.homeWidgets.themedViews.stream().filter(v -> v instanceof MusicPlayerView).findFirst().get();
        strip.onTitleChanged("Beta");
        assertEquals("Beta", strip.title);
    }

    @Test
    public void withoutPermissionOrSongsPlayDoesNothing() {
        store();
        Launcher launcher = start(false).get();
        MusicPlayerHolder panel = launcher.musicPanel;
        // Without the permission, the play tap only asks for READ_MEDIA_AUDIO.
        panel.playerView.getPlayButtonView().performClick();
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_AUDIO}, shadowOf(launcher).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // With the permission but no songs, play, next and the list do nothing: no player is made,
        // the list stays hidden and both labels read Unknown.
        panel.playerView.getPlayButtonView().performClick();
        panel.playerView.getNextButtonView().performClick();
        panel.playerView.getSongsListButtonView().performClick();
        assertNull(panel.player);
        assertEquals(View.GONE, panel.playerView.getMusicSongListBackView().getVisibility());
        assertEquals("Unknown", panel.playerView.getSingerNameView().getText().toString());
        assertEquals("Unknown", panel.playerView.getSongNameView().getText().toString());
    }

    @Test
    public void rebuiltHomeKeepsThePanelAndItsSongUntilTheLauncherEnds() {
        store(new String[] {"Alpha", "Ann"});
        ActivityController<Launcher> controller = start(true);
        Launcher launcher = controller.get();
        MusicPlayerHolder panel = launcher.musicPanel;
        panel.playerView.getPlayButtonView().performClick();

        // buildHome rebuilds the home, and idling runs its posted work before the panel is
        // checked.
        launcher.buildHome();
        shadowOf(getMainLooper()).idle();
        // The same panel object survives, and its view is moved into the new homeView, still
        // playing song 1.
        assertSame(panel, launcher.musicPanel);
        assertSame(launcher.homeView, panel.playerView.getParent());
        assertPlaying(panel, 1, true, "Ann", "Alpha");

        // Destroying the launcher releases the panel's player, leaving the field null.
        controller.destroy();
        assertNull(panel.player);
    }
}
