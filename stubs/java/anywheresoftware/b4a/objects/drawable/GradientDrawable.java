// Stand-in for the toolkit runtime's GradientDrawable wrapper.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable {
	private android.graphics.drawable.GradientDrawable object;

	/**
	 * Takes Android's Orientation enum here, while the runtime's GradientDrawable takes the
	 * orientation's name as a string.
	 */
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		object = new android.graphics.drawable.GradientDrawable(orientation, colors);
	}

	public android.graphics.drawable.GradientDrawable getObject() {
		return object;
	}
}
