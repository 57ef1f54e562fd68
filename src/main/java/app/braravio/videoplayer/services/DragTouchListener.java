/*
 * Moves the floating window with the finger and forwards each touch to the service's gesture
 * detector, so single taps can still toggle the controls.
 */
package app.braravio.videoplayer.services;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DragTouchListener implements View.OnTouchListener {
	private WindowManager.LayoutParams params;
	private float downX, downY;
	private int startX, startY;
	private FloatingViewService service;
	private View dragView;
	DragTouchListener(FloatingViewService service, WindowManager.LayoutParams params, View dragView) {
		this.service = service;
		this.params = params;
		this.dragView = dragView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		service.gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The window origin and the raw pointer are captured together; each move adds the
				// pointer's travel to this saved origin.
				startX = params.x;
				startY = params.y;
				downX = event.getRawX();
				downY = event.getRawY();
				return true;
			case MotionEvent.ACTION_UP:
				// Raw screen coordinates are used because the view moves with the window, so
				// view-relative coordinates would shift under the finger.
				int dx = (int) (event.getRawX() - downX);
				int dy = (int) (event.getRawY() - downY);
				// A release within 10 pixels, for example a travel of (4, 6), counts as a tap;
				// while the window exists it returns without changing anything.
				if (dx < 10 && dy < 10) {
					if (service.floatingView != null) {
						return true;
					}
					dragView.setVisibility(View.VISIBLE);
				}
				return true;
			case MotionEvent.ACTION_MOVE: {
				params.x = startX + (int) (event.getRawX() - downX);
				params.y = startY + (int) (event.getRawY() - downY);
				service.windowManager.updateViewLayout(service.floatingView, params);
				return true;
			}
		}
		return false;
	}


}
