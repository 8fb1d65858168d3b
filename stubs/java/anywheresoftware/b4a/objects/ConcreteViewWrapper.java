// Stand-in for the toolkit runtime's ConcreteViewWrapper: any view, reached through Sender or GetView.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
