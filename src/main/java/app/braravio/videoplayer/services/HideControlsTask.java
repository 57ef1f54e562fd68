/*
 * Hides the play/pause button and the control bar when the controls are visible; TapToggleListener
 * posts this task 5 seconds after each tap.
 */
package app.braravio.videoplayer.services;

import android.view.View;

final class HideControlsTask implements Runnable {
	private FloatingViewService service;

	HideControlsTask(FloatingViewService floatingViewService) {
		service = floatingViewService;
	}

	@Override
	public final void run() {
		try {
			// 0 is View.VISIBLE.
			if (service.controls.getVisibility() == 0) {
				service.playPauseButton.setVisibility(View.GONE);
				service.controls.setVisibility(View.GONE);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
