/*
 * Toggles the controls on a confirmed single tap and schedules them to hide after 5 seconds.
 */
package app.braravio.videoplayer.services;

import android.annotation.TargetApi;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapToggleListener extends GestureDetector.SimpleOnGestureListener {
	private FloatingViewService service;

	TapToggleListener(FloatingViewService floatingViewService) {
		super();
		this.service = floatingViewService;
	}

	@Override
	@TargetApi(11)
	public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		// Cancelling the pending hide first restarts the 5-second countdown on every tap.
		service.controls.removeCallbacks(service.hideControlsTask);
		int visibility = 8;
		// 8 is View.GONE and 0 is View.VISIBLE; any other state, such as INVISIBLE, is switched to
		// GONE.
		if (service.controls.getVisibility() == 8) {
			visibility = 0;
		}
		service.controls.setVisibility(visibility);
		service.playPauseButton.setVisibility(visibility);
		service.controls.postDelayed(service.hideControlsTask, 5000L);

		return super.onSingleTapConfirmed(motionEvent);
	}
}
