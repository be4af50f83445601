/*
 * Checks both code tables with parallel input and expected arrays, passing the input as the
 * assertion message so that a failure names the entry; the two arrays must stay the same length.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.ads.pangle.PangleAdManager;
import app.ads.topon.ToponAdManager;

import org.junit.Test;

public class PlatformCodeTest {

    @Test
    public void pangleCodesByName() {
        PangleAdManager manager = PangleAdManager.getInstance();
        assertNotNull(manager.adManager);
        // Matching is exact and case-sensitive: "pangle" gives 3 but "Pangle" 10, "gdt" and
        // "Tencent" both give 4, and empty or null fall to 10.
        String[] names = {"pangle", "gdt", "Tencent", "ks", "baidu", "sigmob", "Pangle", "", null};
        int[] codes = {3, 4, 4, 6, 9, 13, 10, 10, 10};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], codes[i], manager.getPlatformCode(names[i]));
        }
    }

    @Test
    public void toponCodesByFirmId() {
        String[] firmIds = {"15", "8", "28", "22", "29", "1", null};
        int[] codes = {3, 4, 6, 9, 13, 10, 10};
        for (int i = 0; i < firmIds.length; i++) {
            assertEquals(firmIds[i], codes[i], ToponAdManager.getInstance().getPlatformCode(firmIds[i]));
        }
    }
}
