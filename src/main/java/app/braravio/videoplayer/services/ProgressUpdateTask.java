/*
 * Refreshes the seek bar and the elapsed-time text every 100 ms by reposting itself on the video
 * view.
 */
package app.braravio.videoplayer.services;

import android.annotation.SuppressLint;

final class ProgressUpdateTask implements Runnable {
	private FloatingViewService service;

	ProgressUpdateTask(FloatingViewService _service) {
		service = _service;
	}

	@Override
	@SuppressLint("NewApi")
	public final void run() {
		try {
		// Dropping any pending copy first keeps a single update chain, even if the task is posted
		// twice.
		service.videoView.removeCallbacks(service.progressTask);
		double position = service.videoView.getCurrentPosition();
		if (position > 0.0D) {
			service.seekBar.setMax(service.videoView.getDuration());
			service.seekBar.setProgress((int) position);
		}
		// Example: 3,725,000 ms gives h 1, remainder 125,000, min 2 and sec 5, shown as
		// "01:02:05"; 65,000 ms shows "01:05".
		double x = position % 3600000;
		int min = (int) (x / 60000d);
		int sec = (int) ((x % 60000d) / 1000d);
		int h = (int) (position / 3600000d);

		String progressText = h > 0 ? String.format("%02d:%02d:%02d", h, min, sec) : String.format("%02d:%02d", min, sec);
		service.timeText.setText(progressText);
		// An exception above skips this repost, so the updates stop for good.
		service.videoView.postDelayed(this, 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
