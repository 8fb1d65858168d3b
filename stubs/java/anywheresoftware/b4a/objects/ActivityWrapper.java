// Stand-in for the toolkit runtime's ActivityWrapper: the activity's root layout, its layouts, menu and title.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private int titleColor;

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		object = ba.vg;
	}

	private Activity activity() {
		return ba.activity;
	}

	@Override
	public int getWidth() {
		return object.getWidth();
	}

	@Override
	public int getHeight() {
		return object.getHeight();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		object.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void Finish() {
		activity().finish();
	}

	public void setTitle(CharSequence title) {
		if (titleColor != 0) {
			SpannableString s = new SpannableString(title);
			s.setSpan(new ForegroundColorSpan(titleColor), 0, s.length(), 0);
			title = s;
		}
		activity().setTitle(title);
	}

	public void setTitleColor(int color) {
		titleColor = color;
		activity().setTitleColor(color);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) activity()).addMenuItem(new B4AMenuItem(title.toString(), null, eventName, false));
	}

	/**
	 * Inflates res/layout/(name in lower case).xml into this activity and binds every view with an id
	 * to the module's field "_" + id, its events named after the id.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Activity act = activity();
		// Layouts are looked up as Android XML resources here, whereas B4A's LoadLayout reads the
		// .bal files made by its designer from the assets.
		int id = act.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", act.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(act).inflate(id, object, false);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			object.addView(v);
		}
		for (int i = 0; i < object.getChildCount(); i++)
			bind(object.getChildAt(i), ba);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void bind(View v, BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			Field f = activity().getClass().getField("_" + name);
			ViewWrapper w = (ViewWrapper) f.get(activity());
			if (w == null) {
				w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
				f.set(activity(), w);
			}
			w.setObject(v);
			w.innerInitialize(ba, name.toLowerCase(BA.cul));
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}
}
