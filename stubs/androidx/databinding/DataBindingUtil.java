// Stand-in for the unserved data binding runtime: sets the activity's content view and builds the
// project's binding class for that layout, <package>.databinding.<LayoutNameInCamelCase>Binding(View root).
package androidx.databinding;

import android.app.Activity;
import android.view.View;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        StringBuilder name = new StringBuilder(activity.getPackageName()).append(".databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // This stub builds the binding on the android.R.id.content frame, whereas the library
            // binds the root view inflated from the layout.
            return (T) Class.forName(name.append("Binding").toString())
                    .getConstructor(View.class)
                    .newInstance(activity.findViewById(android.R.id.content));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class for layout " + layoutId, e);
        }
    }
}
