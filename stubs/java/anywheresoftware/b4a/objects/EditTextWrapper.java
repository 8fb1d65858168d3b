// Stand-in for the toolkit runtime's EditTextWrapper: raises eventName_enterpressed on the Done/Enter key.
package anywheresoftware.b4a.objects;

import android.view.KeyEvent;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		// Only EnterPressed is wired here; B4A's EditText also raises TextChanged and
		// FocusChanged.
		if (eventName.length() > 0 && ba.subExists(eventName + "_enterpressed"))
			object.setOnEditorActionListener((v, actionId, e) -> {
				if (e != null && e.getAction() != KeyEvent.ACTION_DOWN)
					return true;
				ba.raiseEvent(object, eventName + "_enterpressed");
				return true;
			});
	}
}
