// Stand-in for the toolkit runtime's ViewWrapper: a view with absolute position and named events.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T object;
	protected BA ba;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Makes the view itself; the subclasses that are initialized in code override it. */
	protected T createView(BA ba) {
		throw new UnsupportedOperationException();
	}

	public void Initialize(BA ba, String eventName) {
		object = createView(ba);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Raises eventName_click / _longclick on ba, where the module has those subs. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		if (eventName.length() == 0)
			return;
		if (ba.subExists(eventName + "_click"))
			object.setOnClickListener(v -> ba.raiseEvent(object, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			object.setOnLongClickListener(v -> {
				ba.raiseEvent(object, eventName + "_longclick");
				return true;
			});
	}

	private AbsoluteLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = object.getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.width, p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.height, 0, 0);
		object.setLayoutParams(a);
		return a;
	}

	public int getLeft() {
		return lp().x;
	}

	public void setLeft(int left) {
		lp().x = left;
		object.requestLayout();
	}

	public int getTop() {
		return lp().y;
	}

	public void setTop(int top) {
		lp().y = top;
		object.requestLayout();
	}

	public int getWidth() {
		int w = lp().width;
		return w >= 0 ? w : object.getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		object.requestLayout();
	}

	public int getHeight() {
		int h = lp().height;
		return h >= 0 ? h : object.getHeight();
	}

	/** Only the height changes: a scroll view's panel keeps the params its parent needs. */
	public void setHeight(int height) {
		ViewGroup.LayoutParams p = object.getLayoutParams();
		(p != null ? p : lp()).height = height;
		object.requestLayout();
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public void setColor(int color) {
		object.setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable d) {
		object.setBackground(d);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		object.setBackground(new BitmapDrawable(object.getResources(), bitmap));
	}

	public void BringToFront() {
		object.bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) object.getParent();
		if (parent != null) {
			parent.removeView(object);
			parent.addView(object, 0);
		}
	}

	public boolean RequestFocus() {
		return object.requestFocus();
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) object.getParent();
		if (parent != null)
			parent.removeView(object);
	}
}
