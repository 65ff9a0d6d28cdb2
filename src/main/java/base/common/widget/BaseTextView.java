/*
 * A TextView with only the XML-inflation constructor and no behavior of its own.
 */
package base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseTextView extends TextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
