/*
 * Seeks the video when the user drags the seek bar.
 */
package app.braravio.videoplayer.services;

import android.widget.SeekBar;

final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
	private FloatingViewService service;
	SeekChangeListener(FloatingViewService _service){
		service = _service;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set by ProgressUpdateTask arrives with fromUser false, so only user drags seek,
		// and the periodic updates do not seek back to the tick position.
		if(service.videoView != null && fromUser)
			service.videoView.seekTo(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
