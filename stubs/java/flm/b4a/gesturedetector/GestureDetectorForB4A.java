// Stand-in for the toolkit library GestureDetector: raises a module's gesture subs for touches on a view.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
	/**
	 * Only pointer down, pointer up and scroll are raised here; the library's detector also raises
	 * other gestures such as fling, long press and double tap.
	 */
	public void SetOnGestureListener(final BA ba, View view, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				ba.raiseEvent(null, ev + "_onscroll", distanceX, distanceY, e1, e2);
				return true;
			}
		});
		view.setOnTouchListener((v, e) -> {
			int action = e.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
				ba.raiseEvent(null, ev + "_onpointerdown", (int) e.getX(), (int) e.getY(), e);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
				ba.raiseEvent(null, ev + "_onpointerup", (int) e.getX(), (int) e.getY(), e);
			return detector.onTouchEvent(e);
		});
	}
}
