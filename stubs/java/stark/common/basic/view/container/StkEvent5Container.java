/* Stand-in for the maker's ad container (stark.common.basic): an empty layout, as ads are not rebuilt. */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StkEvent5Container extends RelativeLayout {

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
