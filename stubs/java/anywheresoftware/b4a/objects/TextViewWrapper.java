// Stand-in for the toolkit runtime's TextViewWrapper: text members shared by labels, buttons and edit texts.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return object.getText().toString();
	}

	public void setText(CharSequence text) {
		object.setText(text);
	}

	public int getTextColor() {
		return object.getCurrentTextColor();
	}

	public void setTextColor(int color) {
		object.setTextColor(color);
	}

	public void setTextSize(float size) {
		object.setTextSize(size);
	}

	public void setTypeface(Typeface typeface) {
		object.setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		object.setGravity(gravity);
	}
}
