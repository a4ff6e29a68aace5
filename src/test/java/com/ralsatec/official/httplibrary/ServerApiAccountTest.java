/*
 * Drives the account calls of api against the test server through helpers from ApiTestSupport.
 * call runs a request with a listener and yields what that listener received. sendCode and regCode
 * fetch fresh codes, loginPhone signs a phone in, and am() exposes the account manager whose
 * currentAccount and cached centre info the tests inspect. Each test first registers or signs in,
 * because the later calls need the token or account that step yields. The assertions check both
 * the returned result and the state the call leaves in the account manager.
 */
package com.ralsatec.official.httplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.AccountCenterLoginDevices;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.FindPwdResult;
import com.ralsatec.official.entity.result.ResultAccountCenterInfo;
import com.ralsatec.official.entity.result.ResultAuthUser;
import com.ralsatec.official.entity.result.ResultFindpwdReset;
import com.ralsatec.official.entity.result.ResultRealNameState;
import com.ralsatec.official.entity.result.ResultSubAccount;
import com.ralsatec.official.entity.result.ResultTouristStatus;
import com.ralsatec.official.util.ConnectionUtil;
import com.ralsatec.official.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Registration and passwords, account details, devices, status reports, sub-accounts, real name. */
public class ServerApiAccountTest extends ApiTestSupport {

    /** With a phone it takes the code sent to that phone, else a handed-out registration code, each once. */
    @Test
    public void register() throws Exception {
        // P2's code is fetched first, so that a valid code exists which does not belong to P1.
        String other = sendCode(P2);
        String code = sendCode(P1);
        // Registering P1 with P2's code is refused, and so is an empty code on the next line; only
        // P1's own code succeeds.
        assertFalse(call(l -> api.register(ctx, "player5", "secret5", P1, other, "10001", l)).isSuccess());
        assertFalse(call(l -> api.register(ctx, "player5", "secret5", P1, "", "10001", l)).isSuccess());
        assertTrue(call(l -> api.register(ctx, "player5", "secret5", P1, code, "10001", l)).isSuccess());
        // A successful register also signs the new account in, so currentAccount carries the name
        // and phone just registered.
        assertEquals("player5", am().currentAccount.accountName);
        assertEquals(P1, am().currentAccount.phone);
        // With phone, code and the last argument all empty, registration fails; a phone-less
        // account needs a handed-out registration code.
        assertFalse(call(l -> api.register(ctx, "player8", "secret8", "", "", "", l)).isSuccess());
        String reg = regCode();
        assertTrue(call(l -> api.register(ctx, "player8", "secret8", "", reg, "", l)).isSuccess());
        // The registration code was used up by player8, so player9 reusing it is refused.
        assertFalse(call(l -> api.register(ctx, "player9", "secret9", "", reg, "", l)).isSuccess());
    }

    /** Find password: code to the bound phone, checked for a token, which sets the new password. */
    @Test
    public void findAndResetPassword() throws Exception {
        // player6 is bound to P1 so that the find-password code later goes to a phone that belongs
        // to an account.
        String regCode = sendCode(P1);
        call(l -> api.register(ctx, "player6", "secret6", P1, regCode, "", l));
        call(l -> api.findPwdGetCode(ctx, P1, l));
        // server.lastCode(P1) reads the code findPwdGetCode just sent, and authCode exchanges it
        // for the token that resetPwd needs.
        FindPwdResult checked = call(l -> api.authCode(ctx, P1, server.lastCode(P1), l));
        // The second argument is left empty; the reset answers with the username the token belongs
        // to.
        ResultFindpwdReset reset = call(l -> api.resetPwd(ctx, checked.getToken(), "", "newpass", l));
        assertEquals("player6", reset.username);
        // Signing in with the new password proves that the reset reached the server.
        assertTrue(call(l -> api.doLoginAccount(am(), null, "player6", "newpass", l)).isSuccess());
    }

    /**
     * The detail fetched with a phone login's access token must describe the same user and carry
     * the phone used to sign in.
     */
    @Test
    public void getUserDetail() throws Exception {
        AccountInfo account = loginPhone(P1);
        ResultAuthUser user = call(l -> api.getUserDetail(ctx, account.accessToken, l));
        assertEquals(account.userId, user.userId);
        assertEquals(P1, user.phone);
    }

    /** Only the VIP URL is merged into the cached centre info, an empty one keeps the cached; no callback on failure. */
    @Test
    public void refreshVipUrl() throws Exception {
        // Before any sign-in, refreshVipUrl never calls its listener.
        assertNoCallback(l -> api.refreshVipUrl(ctx, l));
        call(l -> api.quickLogin(am(), null, l, "0"));
        ResultAccountCenterInfo cached = new ResultAccountCenterInfo();
        cached.phone = "kept";
        cached.vipUrl = "http://old";
        am().saveAccountCenterInfo(cached);
        assertEquals("", ((ResultAccountCenterInfo) call(l -> api.refreshVipUrl(ctx, l))).vipUrl);
        assertEquals("http://old", am().getAccountCenterInfo().vipUrl);
        // After a phone login the server returns a URL under its base URL, and only that field
        // replaces the cached one, so phone stays "kept".
        loginPhone(P1);
        ResultAccountCenterInfo fresh = call(l -> api.refreshVipUrl(ctx, l));
        assertTrue(fresh.vipUrl.startsWith(server.baseUrl()));
        assertEquals(fresh.vipUrl, am().getAccountCenterInfo().vipUrl);
        assertEquals("kept", am().getAccountCenterInfo().phone);
        // With the cache cleared, the refresh stores a new cached entry holding the new URL.
        am().saveAccountCenterInfo(null);
        call(l -> api.refreshVipUrl(ctx, l));
        assertEquals(fresh.vipUrl, am().getAccountCenterInfo().vipUrl);
    }

    /** The devices signed in on; deleting some and the kick-off report remove them. */
    @Test
    public void devices() throws Exception {
        // getLoginDeviceList and deleteSelectDevices take an Activity rather than the plain
        // context, so a Robolectric activity is built.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String token = loginPhone(P1).accessToken;
        // Two more phone logins under other device ids go straight through ConnectionUtil; with
        // the one from loginPhone, that makes three devices.
        for (String device : new String[]{"dev-2", "dev-3"}) {
            ConnectionUtil.getInstance(ctx).requestByPairs(BaseResult.class, Constants.ApiUrl.LOGIN_PHONE.url(), 1,
                    "phone", P1, "code", sendCode(P1), "device_id", device);
        }
        AccountCenterLoginDevices all = call(l -> api.getLoginDeviceList(activity, token, l));
        assertEquals(3, all.dataList.size());
        // The comma-separated list names one real device and one unknown device; a "deleted" count
        // of 1 shows that unknown ids are skipped.
        assertEquals(1, call(l -> api.deleteSelectDevices(activity, token, "dev-2,none", l)).data.optInt("deleted"));
        // Reporting dev-3 as kicked off also removes it, leaving only the current device in the
        // list.
        assertTrue(call(l -> api.kickOffRpt(ctx, "dev-3", token, l)).isSuccess());
        AccountCenterLoginDevices left = call(l -> api.getLoginDeviceList(activity, token, l));
        assertEquals(1, left.dataList.size());
        assertTrue(left.dataList.get(0).isCurLoginDevice);
    }

    /** No listener: the answer only goes to the log. The account is cancelled once a "cancel" code was checked. */
    @Test
    public void switchStatus() throws Exception {
        String token = loginPhone(P1).accessToken;
        // switchStatus is expected to report status 2 only after a code of type "cancel" has been
        // verified for the phone.
        assertTrue(call(l -> api.verifyPhoneCode(ctx, sendCode(P1), "cancel", P1, 0, l)).isSuccess());
        // switchStatus takes no listener, so its answer is read from the log through logged.
        api.switchStatus(ctx, token);
        assertTrue(logged("\"status\":2"));
    }

    /**
     * A quick login supplies a tourist user id; the userId string is parsed to the long that
     * uploadTouristStatus takes, and status 1 is expected back.
     */
    @Test
    public void uploadTouristStatus() throws Exception {
        call(l -> api.quickLogin(am(), null, l, "0"));
        long uid = Long.parseLong(am().currentAccount.userId);
        assertEquals(1, ((ResultTouristStatus) call(l -> api.uploadTouristStatus(ctx, uid, l))).status);
    }

    /** Add, rename, activate, list, select and remove a sub-account. */
    @Test
    public void subAccounts() throws Exception {
        AccountInfo account = loginPhone(P1);
        String token = account.accessToken;
        // An empty account id makes actionSub add a sub-account named alt-1; the returned id is
        // then reused with the same call to rename it alt-2.
        ResultSubAccount added = call(l -> api.actionSub(ctx, token, "", "alt-1", l));
        String id = added.subs.get(0).accountId;
        call(l -> api.actionSub(ctx, token, id, "alt-2", l));
        // Activation is checked in the list below, together with the new nickname.
        assertTrue(call(l -> api.activateAccount(ctx, token, id, "game", l)).isSuccess());
        ResultSubAccount list = call(l -> api.getSubList(ctx, token, account.accountId, l));
        assertEquals("alt-2", list.subs.get(0).nickname);
        assertTrue(list.subs.get(0).active);
        // selectSubAccount finds the sub by its nickname, with a device name as the second
        // argument, and answers with its accountId.
        assertEquals(id, call(l -> api.selectSubAccount(ctx, "alt-2", "Pixel 8", l)).data.optString("accountId"));
        // actionAccount on the sub's id removes it, so the returned list is empty.
        assertTrue(((ResultSubAccount) call(l -> api.actionAccount(ctx, token, id, l))).subs.isEmpty());
    }

    /**
     * A freshly signed-in phone account is expected to report real-name state 0.
     */
    @Test
    public void getRealNameState() throws Exception {
        AccountInfo account = loginPhone(P1);
        ResultRealNameState state = call(l -> api.getRealNameState(ctx, account.accessToken, account.userId, l));
        assertTrue(state.isSuccess());
        assertEquals(0, state.state);
    }
}
