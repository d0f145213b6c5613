package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import profile.ProfileInstallerState;

/**
 * The UI helpers a caller reaches. Only the pager is: nothing builds VolumeObserver or
 * TimeoutWatchdog, nor a TaskDispatcher of kind 1 (the typeface apply).
 */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    static {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    /** The main screen's tabs page through the app.pager adapter base, and the page survives a recreate. */
    @Test
    public void mainScreenTabsPageThroughTheAdapterAndKeepTheirPage() {
        ProfileInstallerState.instance = null;
        ActivityController<EvnelioActivity> c = Robolectric.buildActivity(EvnelioActivity.class).setup();
        ((TabLayout) c.get().findViewById(R.id.tablayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = c.get().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertSame(c.get().findViewById(R.id.recyclerLog), pager.getAdapter().instantiateItem(pager, 1));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) c.get().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
