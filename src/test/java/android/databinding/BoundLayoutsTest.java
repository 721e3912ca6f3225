/*
 * Inflates, under Robolectric, every layout that DataBinderMapper recognises, and checks that
 * every public view field of each binding is filled. It also counts the layouts so that adding or
 * dropping one shows up.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.fcjy.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Binds every layout that the mapper knows through DataBindingUtil: a missing view, a wrong class or a missing root tag fails. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    @Test
    public void everyMappedLayoutBinds() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapper mapper = new DataBinderMapper();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // getLayoutId returns 0 for a tag the mapper doesn't know, which skips plain layouts;
            // the tag uses the same layout/<name>_0 form that bind checks.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            // A FrameLayout parent with attachToRoot false gives the root layout params without
            // adding it anywhere.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
            assertNotNull(layout.getName(), binding);
            for (Field field : binding.getClass().getFields()) {
                // getFields lists only public fields, so private root fields such as mboundView0
                // are not checked.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // 71 is the number of mapped layouts, so it must change whenever a binding layout is added
        // or removed.
        assertEquals(71, bound);
    }
}
