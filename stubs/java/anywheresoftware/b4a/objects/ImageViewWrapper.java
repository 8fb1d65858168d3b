// Stand-in for the toolkit runtime's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(BA ba) {
		return new ImageView(ba.context);
	}

	/** The background image fills the view whatever the gravity asked. */
	public void setGravity(int gravity) {
		object.setScaleType(ImageView.ScaleType.FIT_XY);
	}
}
