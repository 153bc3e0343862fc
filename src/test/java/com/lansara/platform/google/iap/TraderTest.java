/*
 * Tests purchases through the UnityIAPHelper singleton, which setUp initialises on a new
 * MainActivity after registering the in-app product gems with the billing client. The ok and fail
 * callbacks append their JSON, prefixed with ok or fail, to one list, and last() reads the newest
 * entry. Init itself adds the first entry. The billing client keeps its products and owned
 * purchases in static fields.
 */
package com.lansara.platform.google.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.bj.kongzhijiezou.MainActivity;
import com.lansara.core.iap.inter.UnityIAPJsonCallback;
import com.lansara.shancunity.UnityIAPHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Purchases, as the Unity side calls UnityIAPHelper while MainActivity runs. */
@RunWith(RobolectricTestRunner.class)
public class TraderTest {
    private final UnityIAPHelper iap = UnityIAPHelper.getInstance();
    private final List<String> events = new ArrayList<>();
    private final UnityIAPJsonCallback ok = json -> events.add("ok " + json);
    private final UnityIAPJsonCallback fail = json -> events.add("fail " + json);

    @Before
    public void setUp() {
        BillingClient.addTestProduct("gems", BillingClient.SkuType.INAPP, "Gems", "$0.99");
        iap.init(Robolectric.setupActivity(MainActivity.class), ok, fail);
    }

    /**
     * Throws if nothing was recorded, which cannot happen after setUp, since init reports.
     */
    private String last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void initAndQueryProducts() {
        assertEquals("[ok {\"code\":0,\"msg\":\"ok\"}]", events.toString());
        // Ids are comma separated; unknown ones are dropped rather than failing the query.
        iap.queryProducts("gems,unknown", ok, fail);
        assertEquals("ok [{\"productId\":\"gems\",\"title\":\"Gems\",\"price\":\"$0.99\"}]", last());
        iap.queryProducts("unknown", ok, fail);
        assertEquals("ok []", last());
    }

    @Test
    public void buyFailsUnpaidCancelledOrUnknown() {
        // Without payNextPurchase the flow ends cancelled, and the code and message come from the
        // billing result.
        iap.buyProduct("gems", "payload", ok, fail);
        assertEquals("fail {\"code\":1,\"msg\":\"cancelled by the user\"}", last());
        // An unknown product fails with code 4 and its own message.
        iap.buyProduct("unknown", "payload", ok, fail);
        assertEquals("fail {\"code\":4,\"msg\":\"unknown product\"}", last());
    }

    @Test
    public void paidPurchaseIsConfirmedAndNoLongerOwned() throws Exception {
        BillingClient.payNextPurchase();
        iap.buyProduct("gems", "payload", ok, fail);
        assertTrue(last().startsWith("ok "));
        // Drops the ok prefix to parse the purchase JSON.
        JSONObject purchase = new JSONObject(last().substring(3));
        assertEquals("gems", purchase.getString("productId"));
        assertEquals("payload", purchase.getString("developerPayload"));
        assertTrue(purchase.getString("orderId").startsWith("GPA."));
        String token = purchase.getString("purchaseToken");

        // gems is in-app, so the SUB query below finds nothing.
        iap.queryObtainOwned("INAPP", ok, fail);
        assertTrue(last().contains(token));
        iap.queryObtainOwned("SUB", ok, fail);
        assertEquals("ok []", last());
        // Confirming consumes the purchase by its token, so it drops out of the owned list.
        iap.confirmPurchase(purchase.toString(), ok, fail);
        assertEquals("ok {\"purchaseToken\":\"" + token + "\"}", last());
        iap.queryObtainOwned("INAPP", ok, fail);
        assertFalse(last().contains(token));
    }

    @Test
    public void confirmFailsForUnknownOrMissingToken() {
        // Consuming an unknown token fails with code 8; JSON without a purchaseToken fails with
        // code 5.
        iap.confirmPurchase("{\"purchaseToken\":\"unknown\"}", ok, fail);
        assertEquals("fail {\"code\":8,\"msg\":\"item not owned\"}", last());
        iap.confirmPurchase("{}", ok, fail);
        assertEquals("fail {\"code\":5,\"msg\":\"no purchaseToken\"}", last());
    }

    @Test
    public void callsBeforeInitFail() {
        Trader.getInstance().setReady(false); // as before init: the instance outlives each test's app
        iap.queryProducts("gems", ok, fail);
        assertEquals("fail {\"code\":-1,\"msg\":\"not ready\"}", last());
    }
}
