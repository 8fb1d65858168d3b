// Stand-in for the toolkit library RichStringBuilder: text styled between pairs of marker strings.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

public class RichStringBuilder {
	public static class RichString {
		private SpannableStringBuilder object;

		public void Initialize(CharSequence text) {
			object = new SpannableStringBuilder(text);
		}

		public CharSequence getObject() {
			return object;
		}

		public void Color2(int color, String marker) {
			mark(marker, color, 0);
		}

		public void RelativeSize2(float proportion, String marker) {
			mark(marker, 0, proportion);
		}

		public void Style2(int style, String marker) {
			mark(marker, style, -1);
		}

		/** Spans the text between each pair of markers and drops the markers. */
		private void mark(String marker, int value, float size) {
			int start;
			while ((start = object.toString().indexOf(marker)) >= 0) {
				object.delete(start, start + marker.length());
				int end = object.toString().indexOf(marker, start);
				if (end < 0)
					end = object.length();
				else
					object.delete(end, end + marker.length());
				Object span = size > 0 ? new RelativeSizeSpan(size) : size < 0 ? new StyleSpan(value) : new ForegroundColorSpan(value);
				object.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
