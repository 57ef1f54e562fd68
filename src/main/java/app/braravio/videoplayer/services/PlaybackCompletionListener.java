/*
 * Stops the floating service when the video finishes, which removes the window; playback does not
 * move on to another item in the list.
 */
package app.braravio.videoplayer.services;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private FloatingViewService service;

	PlaybackCompletionListener(FloatingViewService floatingViewService) {
		service = floatingViewService;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		service.stopSelf();
	}
}
