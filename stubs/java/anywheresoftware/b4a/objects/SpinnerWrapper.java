// Stand-in for the toolkit runtime's SpinnerWrapper: a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * No ItemClick event is raised here, whereas B4A's Spinner raises ItemClick(Position, Value) when
 * the user picks an item.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private float textSize = 16;
	private ArrayAdapter<String> adapter;

	@Override
	public void setObject(Spinner object) {
		super.setObject(object);
		adapter = new ArrayAdapter<String>(object.getContext(), android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				return v;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		object.setAdapter(adapter);
	}

	@Override
	protected Spinner createView(BA ba) {
		return new Spinner(ba.context);
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public int getSize() {
		return adapter.getCount();
	}

	public int getSelectedIndex() {
		return object.getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		object.setSelection(index);
	}

	public String getSelectedItem() {
		return (String) object.getSelectedItem();
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter.notifyDataSetChanged();
	}
}
