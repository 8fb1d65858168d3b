// Stand-in for the toolkit runtime's ScrollViewWrapper: a vertical scroll view holding one panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		object = new ScrollView(ba.context);
		BALayout inner = new BALayout(ba.context);
		object.addView(inner, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, innerHeight));
		innerInitialize(ba, "");
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) object.getChildAt(0));
		return p;
	}

	public void setScrollPosition(int y) {
		object.scrollTo(0, y);
	}

	public void FullScroll(boolean bottom) {
		object.fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
	}
}
