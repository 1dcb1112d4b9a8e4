/*
 * Static helpers that convert dp to whole pixels and find a view's offset from the activity's
 * content frame by walking up its parents.
 */
package yz.brkpl.mscoad.uicomponent;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ViewHelperUtils {


    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 7 dp at density
     * 1.5 gives 10.5, which becomes 10.
     */
    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int) px;
    }

    // Sums the view's top offsets up to the content view
    public static int getRelativeTop(View myView) {
        // Recursion stops only at the view whose id is android.R.id.content, and that view's own
        // top is included in the sum.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    // Sums the view's left offsets up to the content view
    public static int getRelativeLeft(View myView) {
        // Same walk using left offsets: a view at left 20 inside a parent at left 30, inside
        // content at left 0, gives 50.
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

}
