/*
 * Starts FontSizeTabFreeActivity with the signature installed and checks its first state: four
 * tabs with tab 1 current and tab 2 at 115%, the pager on tab 1, two list rows, apply hidden while
 * restore and update show, and a drawer of seven items.
 */
package com.lorvatia.font.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestDevice.installSignature();
    }

    @Test
    public void startShowsTabsRowsButtonsAndMarksTheCurrentScale() {
        // The device type is -1 before any activity starts.
        assertEquals(-1, FontEditorApp.getInstance().getDeviceType());
        FontSizeTabFreeActivity activity = Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup().get();
        TestDevice.idle();

        assertEquals(4, activity.pagerAdapter.getCount());
        assertEquals("current", activity.pagerAdapter.getPageTitle(1));
        // A tab's title is its scale as a percentage unless it matches the current scale, in which
        // case it reads current; here tab 1 is the current one.
        assertEquals("115%", activity.pagerAdapter.getPageTitle(2));
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals(View.GONE, activity.applyButton.getVisibility());
        assertEquals(View.VISIBLE, activity.restoreButton.getVisibility());
        assertEquals(View.VISIBLE, activity.updateButton.getVisibility());
        assertNotNull(activity.drawerLayout);
        assertEquals(7, activity.getDrawerItems().size());
        // The signature stand-in refuses, so the sign-error dialog is up.
        assertNotNull(TestDevice.dialog(activity, "showSignError"));
    }
}
