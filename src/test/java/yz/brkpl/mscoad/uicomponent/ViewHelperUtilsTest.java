/*
 * Checks that ViewHelperUtils converts dp to pixels by screen density and sums layout offsets from
 * a view up through the content view.
 */
package yz.brkpl.mscoad.uicomponent;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperUtilsTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxUsesTheDensity() {
        // hdpi is density 1.5, so 10 dp gives 15 px.
        assertEquals(15, ViewHelperUtils.dpToPx(10, RuntimeEnvironment.getApplication().getResources()));
    }

    @Test
    public void relativeOffsetsAreSummedUpToTheContentView() {
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        content.setId(android.R.id.content);
        FrameLayout middle = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        content.addView(middle);
        middle.addView(view);
        content.layout(1, 5, 100, 100);
        middle.layout(10, 20, 90, 90);
        view.layout(3, 4, 20, 20);
        // Top sums the view's 4, the middle's 20 and the content's 5 to 29; left sums 3, 10 and 1
        // to 14, so the content view's own offset is included.
        assertEquals(29, ViewHelperUtils.getRelativeTop(view));
        assertEquals(14, ViewHelperUtils.getRelativeLeft(view));
    }
}
