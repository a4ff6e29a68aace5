/*
 * Exercises the payment and content calls of api against the test server. The server bills
 * nothing, so every order it creates stays in state 0. The tests steer it through coinBalance,
 * customUrl and stop, and read back orderCount. order builds the same 600-amount order each time,
 * so an order queried by the game order id "cp-1" is the one just charged. The voucher test uses
 * dialogShown to wait for the background work and the main looper before it counts dialogs.
 */
package com.ralsatec.official.httplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralsatec.official.dialog.CustomWebDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.entity.PayParams;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.PayRetentionPackageResult;
import com.ralsatec.official.entity.result.ResultAnnouncement;
import com.ralsatec.official.entity.result.ResultGame;
import com.ralsatec.official.entity.result.ResultOrder;
import com.ralsatec.official.entity.result.ResultPassCardInfo;
import com.ralsatec.official.entity.result.ResultPayList;
import com.ralsatec.official.entity.result.ResultPayListNew;
import com.ralsatec.official.entity.result.ResultRecommendGame;
import com.ralsatec.official.entity.result.ResultRequest;
import com.ralsatec.official.entity.result.ResultRequestZZCoin;
import com.ralsatec.official.entity.result.ResultYouMayLikeDetail;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Payments and orders (the stand-in bills nothing: orders stay unpaid), and content. */
public class ServerApiPayContentTest extends ApiTestSupport {

    /**
     * Every order has cpOrderId "cp-1" and amount 600, the figure the coin test compares against
     * the balance.
     */
    private static PayParams order(String token) {
        PayParams params = new PayParams();
        params.accessToken = token;
        params.cpOrderId = "cp-1";
        params.amount = 600;
        params.productId = "gems";
        return params;
    }

    @Test
    public void paymentLists() throws Exception {
        PayParams params = order(loginPhone(P1).accessToken);
        // The older list call returns exactly alipay and wechat; the newer list also offers coin.
        assertEquals(Arrays.asList("alipay", "wechat"), ((ResultPayList) call(l -> api.getPaymentList(ctx, params, l))).channels);
        assertTrue(((ResultPayListNew) call(l -> api.getPaymentListNew(ctx, params, l))).channels.contains("coin"));
    }

    /** A charge makes an order that stays unpaid, so a retention package is offered for it. */
    @Test
    public void chargeLeavesOrderUnpaid() throws Exception {
        String token = loginPhone(P1).accessToken;
        ResultRequest charged = call(l -> api.charge(ctx, 1, order(token), l));
        // The pay info of a charged order embeds its order id.
        assertTrue(charged.payInfo.contains(charged.orderId));
        ResultOrder byId = call(l -> api.queryOrder(ctx, "", charged.orderId, l));
        assertEquals(0, byId.orderState);
        // Queried by "1" and the game order id cp-1, the server finds the same order that charge
        // created.
        ResultOrder byGameOrder = call(l -> api.queryOrderState(ctx, "1", "cp-1", l));
        assertEquals(charged.orderId, byGameOrder.orderId);
        PayRetentionPackageResult offer = call(l -> api.getPayRetentionPackage(ctx, token, charged.orderId, l));
        // The offer text is expected to show the 600 amount as 6.0.
        assertTrue(offer.content.contains("6.0"));
        // Only one order exists after a charge and the queries, so querying creates no order.
        assertEquals(1, server.orderCount());
    }

    /** Too few coins: refused, no order made; enough: an order that stays unpaid. */
    @Test
    public void coinPayment() throws Exception {
        String token = loginPhone(P1).accessToken;
        // The order costs 600, so a balance of 599 is one short and must create no order, while
        // 600 is just enough.
        server.coinBalance = 599;
        assertFalse(call(l -> api.startPayByZyCoin(ctx, order(token), l)).isSuccess());
        assertEquals(0, server.orderCount());
        server.coinBalance = 600;
        ResultRequestZZCoin coin = call(l -> api.startPayByZyCoin(ctx, order(token), l));
        // notifyZYCoin echoes the order id with its state, still 0 because nothing is billed.
        BaseResult notified = call(l -> api.notifyZYCoin(ctx, coin.orderId, l));
        assertEquals(coin.orderId, notified.data.optString("orderId"));
        assertEquals(0, notified.data.optInt("orderState"));
    }

    /** queryOrderState calls its listener even when no answer comes. */
    @Test
    public void queryOrderStateWithoutAnswer() throws Exception {
        // With the server stopped no answer arrives, yet the listener is still called, with null.
        server.stop();
        assertNull(call(l -> api.queryOrderState(ctx, "1", "cp-1", l)));
    }

    @Test
    public void content() throws Exception {
        String token = loginPhone(P1).accessToken;
        // The announcement URL is expected to be built on the server's base URL.
        assertTrue(((ResultAnnouncement) call(l -> api.getAnnouncementData(ctx, l))).url.startsWith(server.baseUrl()));
        assertEquals(3, ((ResultRecommendGame) call(l -> api.getRecommendGameData(ctx, l))).games.size());
        ResultGame recent = call(l -> api.recentGame(ctx, "1.0", l));
        // The recent-game list is expected to start with this app's own package name as its game
        // id.
        assertEquals(ctx.getPackageName(), recent.games.get(0).gameId);
        assertEquals("Moss Kingdom", ((ResultYouMayLikeDetail) call(l -> api.youMayLikeGameDetail(ctx, "g1002", l))).name);
        String gift = call(l -> api.getYouMayLikeGameGift(ctx, "g1002", l)).data.optString("gift");
        // A second request for the gift must return the same gift, not hand out a new one.
        assertEquals(gift, call(l -> api.getYouMayLikeGameGift(ctx, "g1002", l)).data.optString("gift"));
        assertEquals(1, call(l -> api.uploadIsFinishedReceivingCondition(ctx, "imei-1", l)).data.optInt("finished"));
        assertEquals(1, ((ResultPassCardInfo) call(l -> api.getPassCardInfo(ctx, token, l))).level);
    }

    /** Whether the call (answered, the SDK's workers done with it) has a dialog shown over activity. */
    private static boolean dialogShown(Activity activity) throws InterruptedException {
        // Waits for the SDK's worker threads, then runs the tasks posted to the main thread, so
        // any dialog the answer opens is already registered with DialogHelper.
        awaitWorkers();
        shadowOf(Looper.getMainLooper()).idle();
        return !DialogHelper.getDialogs(activity).isEmpty();
    }

    /** CustomWebDialog opens for an http URL not ending in get-coupon; nothing for that one or a refusal. */
    @Test
    public void getVouchersData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An unknown token is refused and opens no dialog.
        api.getVouchersData(activity, "not-signed-in");
        assertFalse(dialogShown(activity));
        String token = loginPhone(P1).accessToken;
        // An absolute URL ending in get-coupon shows no dialog.
        server.customUrl = "http://shop.invalid/get-coupon";
        api.getVouchersData(activity, token);
        assertFalse(dialogShown(activity));
        // A relative path is opened, and the check on customUrl shows it is joined to the server's
        // base URL.
        server.customUrl = "page/vouchers";
        api.getVouchersData(activity, token);
        assertTrue(dialogShown(activity));
        CustomWebDialog web = (CustomWebDialog) DialogHelper.getDialogs(activity).get(0);
        assertEquals(server.baseUrl() + "page/vouchers", web.customUrl);
    }
}
