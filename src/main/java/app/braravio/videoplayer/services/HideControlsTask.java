package app.braravio.videoplayer.services;

/**
 * Hides the controls and play button if they are shown; posted 5000 ms after each tap.
 */
final class HideControlsTask implements Runnable {
	private FloatingViewService service;

	HideControlsTask(FloatingViewService floatingViewService) {
		service = floatingViewService;
	}

	@Override
	public final void run() {
		try {
			// 0 is View.VISIBLE and 8 is View.GONE.
			if (service.controls.getVisibility() == 0) {
				service.playPauseButton.setVisibility(8);
				service.controls.setVisibility(8);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
