/*
 * Hands the current list, index and playback position to the full-screen player activity, then
 * stops the floating service, whose onDestroy removes the window.
 */
package app.braravio.videoplayer.services;

import android.content.Intent;
import android.view.View;

import app.braravio.videoplayer.player_video.VideoViewActivity;

final class OpenFullClickListener implements View.OnClickListener {
	private FloatingViewService service;

	OpenFullClickListener(FloatingViewService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(service, VideoViewActivity.class);
		// A service has no activity task of its own, so starting an activity from it needs a new
		// task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("EXTRA_POSITION", service.startIndex);
		intent.putExtra("EXTRA_VIDEOS", service.videoList);
		intent.putExtra("START_FROM", service.videoView.getCurrentPosition());
		service.startActivity(intent);
		service.stopSelf();
	}

}
