/*
 * Runs a banner load against the stub SDK, which fills synchronously with a GDT ad, so the view
 * and the report can be checked as soon as loadBanner returns.
 */
package app.ads.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import app.AdTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class ToponBannerAdManagerTest extends AdTestBase {

    @Test
    public void loadBannerFillsContainerAtScreenWidthAndReportsWithItsScene() throws Exception {
        server.enqueue(answer(200));
        FrameLayout container = new FrameLayout(activity);
        ToponBannerAdManager manager = new ToponBannerAdManager();
        manager.loadBanner(activity, container, 4);

        assertSame(manager.bannerView, container.getChildAt(0));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, manager.bannerView.getLayoutParams().width);
        JsonObject report = takeReport();
        assertEquals(4, report.get("sceneId").getAsInt());
        // The stub's firm id 8 gives platform code 4 and its ecpm 3.2 gives the price "3.2"; the
        // adId is the stub's "gdt-" prefix on the placement id.
        assertEquals("4", report.get("platform").getAsString());
        assertEquals("gdt-YOUR_TOPON_BANNER_PLACEMENT_ID", report.get("adId").getAsString());
        assertEquals("3.2", report.get("price").getAsString());
        awaitLog("ToponBannerAdManager", "sendVideoLooked 成功");

        manager.destroyBanner();
        // The stub's destroy only clears listener, so a null listener shows that destroyBanner
        // reached the view.
        assertNull(manager.bannerView.listener);
    }
}
