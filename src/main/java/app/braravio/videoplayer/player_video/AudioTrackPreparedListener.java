/*
 * Runs when the player finishes preparing. It rebuilds the activity's audioTrackNames and
 * audioTrackIndexes lists from the player's track info and preselects the first audio track. Entry
 * k of the names list labels the player track stored at entry k of the indexes list, and
 * AudioTrackSelectListener depends on that pairing.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.braravio.videoplayer.R;

import java.util.ArrayList;
import java.util.Locale;

final class AudioTrackPreparedListener implements MediaPlayer.OnPreparedListener {

    private VideoViewActivity activity;

    AudioTrackPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        activity.audioTrackNames = new ArrayList<>();
        activity.audioTrackIndexes = new ArrayList<>();
        // These resets happen on every API level, so before API 16 both lists stay empty and no
        // track is selected.
        activity.selectedAudioTrack = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.findViewById(R.id.ic_audio_tracks).setVisibility(View.VISIBLE);
            MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();

            // Counts the unlabeled tracks, so each one gets its own number, starting from 1.
            int sepAud = 0;
            for (int i = 0; i < trackInfos.length; i++) {

                if (trackInfos[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    String lng = trackInfos[i].getLanguage();
                    // "und" is the ISO code for an undetermined language, so it is treated the
                    // same as a missing tag; for example, tracks [video, audio "und", audio "fr"]
                    // give names ["Audio track #1", "français"] and indexes [1, 2].
                    if (lng.equals("und") || lng.isEmpty()) { // if missing give Audio track #

                        activity.audioTrackNames.add("Audio track #" + (++sepAud));
                        activity.audioTrackIndexes.add(i);
                        lng = "Audio track #" + (sepAud);
                    } else {
                        Locale langLoc = new Locale(lng);
                        // The language name is shown in that language itself, so "fr" becomes
                        // "français", not its name in the device's language.
                        String language = langLoc.getDisplayLanguage(langLoc);
                        activity.audioTrackNames.add(language);
                        activity.audioTrackIndexes.add(i);
                        lng = language;
                    }
                    Log.d("AudioTrack", i + " : " + lng);
                }
            }
            // With indexes [1, 2], player track 1 is marked as selected.
            if(!activity.audioTrackIndexes.isEmpty()) { // If not empty then set first value as selected Audio track
                activity.selectedAudioTrack = activity.audioTrackIndexes.get(0);
            }
            // The player is kept only on API 16 and later, where selectTrack can use it.
            activity.mediaPlayer = mediaPlayer;
        }
    }
}
