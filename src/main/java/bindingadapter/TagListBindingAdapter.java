package bindingadapter;

import android.widget.TextView;

import java.util.List;

/** Shows a resource's tags in one TextView, each as "#tag". */
public class TagListBindingAdapter {

    public static void setTagList(TextView view, List<String> tags) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                sb.append(sb.length() == 0 ? "#" : "  #").append(tag);
            }
        }
        view.setText(sb);
    }
}
