/*
 * Applies a choice from the audio track dialog: it maps the checked radio button to a player track
 * index, selects that track on the stored MediaPlayer and closes the dialog.
 */
package app.braravio.videoplayer.player_video;

import android.app.Dialog;
import android.os.Build;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.braravio.videoplayer.R;

final class AudioTrackSelectListener implements RadioGroup.OnCheckedChangeListener {

    private VideoViewActivity activity;
    private RadioGroup group;
    private Dialog dialog;

    AudioTrackSelectListener(VideoViewActivity activity, RadioGroup group, Dialog dialog) {
        this.activity = activity;
        this.group = group;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) this.group.findViewById(checkedId);
        // The button's position in the group is the index into audioTrackIndexes, so buttons must
        // be added in list order; with indexes [1, 2], the second button selects player track 2.
        int idx = this.group.indexOfChild(rb);

        activity.selectedAudioTrack = activity.audioTrackIndexes.get(idx);

        rb.setButtonDrawable(R.drawable.ic_radio_button_checked);
        // selectTrack needs API 16, the same level at which activity.mediaPlayer gets set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.mediaPlayer.selectTrack(activity.selectedAudioTrack);
        }

        dialog.dismiss(); // Close dialog after selecting Radio Button
    }
}
