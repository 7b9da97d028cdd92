// Stand-in for mehdi.sakout.fancybuttons.FancyButton (fancybuttons library): a plain Button; android:text sets its text.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
