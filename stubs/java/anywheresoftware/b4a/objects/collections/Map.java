// Stand-in for the toolkit runtime's Map (a wrapper of an insertion-ordered map), written from its callers.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private MyMap object;

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		object = new MyMap();
	}

	public void setObject(MyMap map) {
		object = map;
	}

	public Object Put(Object key, Object value) {
		return object.put(key, value);
	}

	/** The value of key, null when there is none. */
	public Object Get(Object key) {
		return object.get(key);
	}
}
