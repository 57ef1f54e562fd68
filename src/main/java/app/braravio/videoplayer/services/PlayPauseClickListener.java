/*
 * Toggles playback on each click and swaps the button icon to the action the next click will take:
 * the play icon after pausing, the pause icon after resuming.
 */
package app.braravio.videoplayer.services;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
	private FloatingViewService service;

	PlayPauseClickListener(FloatingViewService floatingViewService) {
		service = floatingViewService;
	}

	@Override
	public final void onClick(View view) {
		if (service.videoView.isPlaying()) {
			service.videoView.pause();
			service.playPauseButton.setImageDrawable(service.getApplicationContext().getResources().getDrawable(android.R.drawable.ic_media_play));
		} else {
			service.videoView.start();
			service.playPauseButton.setImageDrawable(service.getApplicationContext().getResources().getDrawable(android.R.drawable.ic_media_pause));
		}
	}
}
