/*
 * Ties a view tree of player controls to one lazily created MediaPlayer and a song list read from
 * MediaStore. The constructor builds the views and wires each control to a holder method. Those
 * methods first make sure songs are loaded, then go through play(), which resets the player,
 * prepares the chosen song synchronously and updates the name views. The fields current and
 * prepared are the shared state that togglePlay, next and previous read to choose what to do.
 * After release() frees the player, the next play creates a new one.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The music panel of the home page: its player view and the player behind it. */
public final class MusicPlayerHolder {
    public final Context context;
    public final PlayerView playerView;
    /** The device's songs, loaded from MediaStore on the first press that needs them. */
    public final List<Song> songs = new ArrayList<>();
    /**
     * The adapter wraps the songs list itself, so changes to songs show only after
     * notifyDataSetChanged.
     */
    public final ArrayAdapter<Song> songsAdapter;
    /**
     * Created on the first play and set back to null by release().
     */
    public MediaPlayer player;
    /** Index in songs of the song in the player; -1 before the first song. */
    public int current = -1;
    /** True while the player holds a prepared song that start() can resume. */
    public boolean prepared;

    /** A song of MediaStore; the list shows its title. */
    public static final class Song {
        public final Uri uri;
        public final String title, artist;

        public Song(Uri uri, String title, String artist) {
            this.uri = uri;
            this.title = title;
            this.artist = artist;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public MusicPlayerHolder(Context context) {
        this.context = context;
        // PlayerView is an inner class, so it can call this holder's showNames when it is
        // attached.
        playerView = new PlayerView(context);
        songsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, songs);
        playerView.songListView.setAdapter(songsAdapter);
        playerView.playButtonView.setOnClickListener(v -> togglePlay());
        playerView.nextButtonView.setOnClickListener(v -> next());
        playerView.previousButtonView.setOnClickListener(v -> previous());
        playerView.songsListButtonView.setOnClickListener(v -> showSongList());
        playerView.musicSongListBackView.setOnClickListener(v -> playerView.musicSongListBackView.setVisibility(View.GONE));
        // A row's position equals its index in songs, because the adapter shows songs in list
        // order.
        playerView.songListView.setOnItemClickListener((parent, view, position, id) -> {
            playerView.musicSongListBackView.setVisibility(View.GONE);
            play(position);
        });
    }

    /** Loads the device's music from MediaStore, by title; asks for the permission to read it first. */
    public void loadSongs() {
        // The list is cleared first, so a reload does not duplicate entries.
        songs.clear();
        // From API 33 reading audio has its own permission; older versions use the storage
        // permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Before API 23 permissions are granted at install, so the check is skipped. The request
        // is asynchronous, so this call returns with no songs; because hasSongs reloads while the
        // list is empty, the next press after granting loads them.
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // Only an Activity can show the permission dialog; from any other context the list
            // simply stays empty.
            if (context instanceof Activity)
                ((Activity) context).requestPermissions(new String[] {permission}, 0);
            return;
        }
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[] {"0"}, MediaStore.Audio.Media.TITLE)) {
            // query may return null, so the loop checks for it; try-with-resources skips close on
            // a null resource and closes the cursor otherwise.
            while (cursor != null && cursor.moveToNext()) {
                // Columns 0, 1 and 2 follow the projection order of id, title and artist, and the
                // id becomes a content URI under the external audio collection.
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                songs.add(new Song(uri, cursor.getString(1), cursor.getString(2)));
            }
        }
        songsAdapter.notifyDataSetChanged();
    }

    public boolean hasSongs() {
        // An empty list triggers a new query on every call, so a press after a denied permission
        // asks again.
        if (songs.isEmpty())
            loadSongs();
        return !songs.isEmpty();
    }

    /** Plays the song at index from its start and shows its names. */
    public void play(int index) {
        // current is set before preparing, so a song that fails keeps its index and togglePlay
        // tries it again.
        current = index;
        // Cleared first, so a failed prepare leaves prepared false and togglePlay never calls
        // start on an unprepared player.
        prepared = false;
        Song song = songs.get(index);
        if (player == null)
            player = new MediaPlayer();
        else
            player.reset();
        try {
            player.setDataSource(context, song.uri);
            // prepare() is synchronous and blocks the calling thread until the song is ready.
            player.prepare();
            prepared = true;
            player.start();
        } catch (IOException e) {
            // The song cannot be read: the player stays stopped.
        }
        showNames();
    }

    public void togglePlay() {
        // There are three cases: a playing song pauses, a paused one resumes, and with nothing
        // prepared the current song plays from its start, or the first song when current is -1.
        if (prepared && player.isPlaying())
            player.pause();
        else if (prepared)
            player.start();
        else if (hasSongs())
            play(current < 0 ? 0 : current);
    }

    public void next() {
        if (hasSongs())
            play((current + 1) % songs.size());
    }

    public void previous() {
        if (hasSongs())
            play(current <= 0 ? songs.size() - 1 : current - 1);
    }

    public void showSongList() {
        if (hasSongs())
            playerView.musicSongListBackView.setVisibility(View.VISIBLE);
    }

    /** Shows the current song's singer and name; the home page's defaults stay before the first song. */
    public void showNames() {
        // Returning at -1 avoids songs.get(-1), which would throw.
        if (current < 0)
            return;
        playerView.singerNameView.setText(songs.get(current).artist);
        playerView.songNameView.setText(songs.get(current).title);
    }

    public void release() {
        if (player != null)
            player.release();
        // Set to null so the next play builds a new MediaPlayer; prepared is cleared so togglePlay
        // does not touch the released one.
        player = null;
        prepared = false;
    }

    /** The panel's views, which the home page lays out: the controls on the base view, the song list over them. */
    public final class PlayerView extends RelativeLayout {
        /**
         * musicBaseView holds the controls. musicSongListBackView is a sibling added after it, so
         * it draws on top while visible.
         */
        public final RelativeLayout musicBaseView, musicSongListBackView, playButtonView, nextButtonView, previousButtonView, songsListButtonView;
        public final SeekBar seekBarView;
        public final TextView songStartTimeView, songEndTimeView, singerNameView, songNameView;
        public final ListView songListView;

        public PlayerView(Context context) {
            super(context);
            musicBaseView = new RelativeLayout(context);
            musicSongListBackView = new RelativeLayout(context);
            playButtonView = new RelativeLayout(context);
            nextButtonView = new RelativeLayout(context);
            previousButtonView = new RelativeLayout(context);
            songsListButtonView = new RelativeLayout(context);
            seekBarView = new SeekBar(context);
            songStartTimeView = new TextView(context);
            songEndTimeView = new TextView(context);
            singerNameView = new TextView(context);
            songNameView = new TextView(context);
            songListView = new ListView(context);

            addView(musicBaseView);
            musicBaseView.addView(playButtonView);
            musicBaseView.addView(nextButtonView);
            musicBaseView.addView(previousButtonView);
            musicBaseView.addView(songsListButtonView);
            musicBaseView.addView(seekBarView);
            musicBaseView.addView(songStartTimeView);
            musicBaseView.addView(songEndTimeView);
            musicBaseView.addView(singerNameView);
            musicBaseView.addView(songNameView);

            // The list sits in the middle of a dimmed back view, which a tap outside the list closes.
            addView(musicSongListBackView);
            musicSongListBackView.setBackgroundColor(Color.argb(200, 0, 0, 0));
            musicSongListBackView.setVisibility(View.GONE);
            // The margin is a tenth of the screen width: 1080 px gives 108 px on each side.
            int margin = getResources().getDisplayMetrics().widthPixels / 10;
            // -1 fills the width and -2 wraps the height, inside those margins.
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -2);
            listParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            listParams.setMargins(margin, margin, margin, margin);
            songListView.setLayoutParams(listParams);
            songListView.setBackgroundColor(Color.BLACK);
            musicSongListBackView.addView(songListView);
        }

        /** A rebuilt home page sets the default names; the current song's names come back here. */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            showNames();
        }

        /**
         * These accessors for the home page's layout code return the same final views as the
         * public fields.
         */
        public RelativeLayout getMusicBaseView() {
            return musicBaseView;
        }

        public RelativeLayout getMusicSongListBackView() {
            return musicSongListBackView;
        }

        public RelativeLayout getPlayButtonView() {
            return playButtonView;
        }

        public RelativeLayout getNextButtonView() {
            return nextButtonView;
        }

        public RelativeLayout getPreviousButtonView() {
            return previousButtonView;
        }

        public RelativeLayout getSongsListButtonView() {
            return songsListButtonView;
        }

        public SeekBar getSeekBarView() {
            return seekBarView;
        }

        public TextView getSongStartTimeView() {
            return songStartTimeView;
        }

        public TextView getSongEndTimeView() {
            return songEndTimeView;
        }

        public TextView getSingerNameView() {
            return singerNameView;
        }

        public TextView getSongNameView() {
            return songNameView;
        }
    }
}
