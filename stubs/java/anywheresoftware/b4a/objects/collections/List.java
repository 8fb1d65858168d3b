// Stand-in for the toolkit runtime's List (a wrapper of an ArrayList), written from its callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private ArrayList<Object> object;

	public void Initialize() {
		object = new ArrayList<Object>();
	}

	public void setObject(ArrayList<Object> list) {
		object = list;
	}

	public void Add(Object item) {
		object.add(item);
	}

	public Object Get(int index) {
		return object.get(index);
	}

	public int getSize() {
		return object.size();
	}
}
