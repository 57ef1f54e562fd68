/*
 * Stops the floating player when its close button is clicked; the service's onDestroy then removes
 * the overlay window.
 */
package app.braravio.videoplayer.services;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private FloatingViewService service;
	CloseClickListener(FloatingViewService _service){
		service = _service;
	}
	
	@Override
	public void onClick(View v) {
		service.stopSelf();
	}

}
