// Stand-in for the toolkit library WheelView: a scrolling column of numbers whose middle row is the value.
package derez.libs;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class WheelView {
	private ScrollView object;
	private int itemHeight, min, index = -1;

	/**
	 * cyclic is ignored here, so the column stops at min and max; the library's wheel wraps around
	 * when it is true.
	 */
	public void Initialize(final BA ba, int itemHeight, int min, int max, boolean cyclic, String eventName) {
		this.itemHeight = itemHeight;
		this.min = min;
		object = new ScrollView(ba.context);
		object.setVerticalScrollBarEnabled(false);
		LinearLayout column = new LinearLayout(ba.context);
		column.setOrientation(LinearLayout.VERTICAL);
		for (int v = min - 1; v <= max + 1; v++) {
			TextView row = new TextView(ba.context);
			row.setGravity(Gravity.CENTER);
			row.setText(v < min || v > max ? "" : String.valueOf(v));
			column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
		}
		object.addView(column);
		final String tick = eventName.toLowerCase(BA.cul) + "_tick";
		object.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
			int i = Math.round(y / (float) itemHeight);
			if (i != index) {
				index = i;
				ba.raiseEvent(object, tick);
			}
		});
	}

	public ScrollView getObject() {
		return object;
	}

	/** Moves the wheel so that the row at this index (value min + index) is in the middle. */
	public void SetToValue(int index) {
		object.scrollTo(0, index * itemHeight);
		this.index = index;
	}

	public String ReadWheel() {
		return String.valueOf(min + Math.max(index, 0));
	}
}
