/*
 * Checks each login call of api against the test server. Most login methods accept both an
 * AccountManager and a LoginHelper. assertPrecedence runs one such call three ways to pin down
 * which receiver handles the result, and each test then checks what the manager stored, such as
 * phone, account name or loginType. The just-token calls are checked for their two-step exchange
 * and for what they return when the second step is skipped or gets no reply. doLogin is checked
 * for the path it picks and the login-type name it logs.
 */
package com.ralsatec.official.httplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsatec.official.ParamChain;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultAuthLogin;
import com.ralsatec.official.entity.result.ResultAuthPhone;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.LoginHelper;
import com.ralsatec.official.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The login calls. */
public class ServerApiLoginTest extends ApiTestSupport {

    /**
     * Adapts the different login signatures to one shape, so that assertPrecedence can run any of
     * them with a chosen manager, helper and listener.
     */
    private interface Login {
        void run(AccountManager manager, LoginHelper helper, IBaseResultListener listener) throws Exception;
    }

    /** accountManager first (it keeps the account), else loginHelper (it does not), none: no callback. */
    private void assertPrecedence(Login login) throws Exception {
        // With only a helper, the login succeeds but currentAccount stays null, because only the
        // manager stores the account.
        assertTrue(call(l -> login.run(null, lh(), l)).isSuccess());
        assertNull(am().currentAccount);
        // With both given, the manager handles the result: the stored userId matches the userId in
        // the answer's data.
        BaseResult viaManager = call(l -> login.run(am(), lh(), l));
        assertEquals(viaManager.data.optString("userId"), am().currentAccount.userId);
        // With neither given, the listener is never called.
        assertNoCallback(l -> login.run(null, null, l));
    }

    @Test
    public void loginPhone() throws Exception {
        // sendCode runs inside the lambda, so each of the three runs in assertPrecedence gets its
        // own code.
        assertPrecedence((m, h, l) -> api.loginPhone(m, h, P1, sendCode(P1), l));
        assertEquals(P1, am().currentAccount.phone);
    }

    @Test
    public void doLoginAccount() throws Exception {
        String reg = regCode();
        call(l -> api.register(ctx, "player1", "secret1", "", reg, "", l));
        // Registering signed player1 in, so currentAccount is cleared; otherwise the helper-only
        // run could not show that it stores nothing.
        am().currentAccount = null;
        assertPrecedence((m, h, l) -> api.doLoginAccount(m, h, "player1", "secret1", l));
        assertEquals("player1", am().currentAccount.accountName);
    }

    @Test
    public void quickLogin() throws Exception {
        // A quick login leaves loginType 5 in the stored account.
        assertPrecedence((m, h, l) -> api.quickLogin(m, h, l, "1"));
        assertEquals(5, am().currentAccount.loginType);
    }

    @Test
    public void doLoginThird() throws Exception {
        LoginResult qq = new LoginResult("qq", "q-1", "t");
        assertPrecedence((m, h, l) -> api.doLoginThird(m, h, qq, l));
        // A qq login is stored with loginType 2.
        assertEquals(2, am().currentAccount.loginType);
    }

    /** A phone-less third-party account must bind one; only the manager's flagged call says it just did. */
    @Test
    public void doLoginThirdWithFlag() throws Exception {
        // When the server requires a phone for third-party accounts, the plain third login and the
        // helper's flagged call both report isBindPhone; only the manager's flagged call reports
        // success.
        server.requireThirdBindPhone = true;
        LoginResult wx = new LoginResult("wechat", "w-1", "t");
        assertTrue(call(l -> api.doLoginThird(am(), null, wx, l)).isBindPhone());
        assertTrue(call(l -> api.doLoginThirdWithFlag(null, lh(), wx, l)).isBindPhone());
        assertTrue(call(l -> api.doLoginThirdWithFlag(am(), null, wx, l)).isSuccess());
        assertNoCallback(l -> api.doLoginThirdWithFlag(null, null, wx, l));
    }

    @Test
    public void doAuthLoginThird() throws Exception {
        // The taptap auth login only works through a manager: it stores loginType 6 and gives no
        // callback when the manager is null.
        LoginResult tap = new LoginResult("taptap", "tap-1", "auth-code");
        assertTrue(call(l -> api.doAuthLoginThird(am(), tap, l)).isSuccess());
        assertEquals(6, am().currentAccount.loginType);
        assertNoCallback(l -> api.doAuthLoginThird(null, tap, l));
    }

    @Test
    public void loginPhoneNoPwd() throws Exception {
        // The server reads the phone from the "oneclick-" token, so the signed-in account carries
        // P1.
        assertTrue(call(l -> api.loginPhoneNoPwd(ctx, "oneclick-" + P1, l)).isSuccess());
        assertEquals(P1, am().currentAccount.phone);
    }

    /** Phone + code give an auth code, that a token; a failed or unanswered step leaves the first step's answer. */
    @Test
    public void loginPhoneJustToken() throws Exception {
        // A wrong code stops the chain at the first step, so the answer is the unsuccessful
        // ResultAuthPhone rather than a token result.
        BaseResult badCode = call(l -> api.loginPhoneJustToken(ctx, P1, "0000", l));
        assertTrue(badCode instanceof ResultAuthPhone);
        assertFalse(badCode.isSuccess());
        // With a valid code and Constants.clientId set, the auth code is exchanged for a token
        // whose data names clientId "game".
        BaseResult token = call(l -> api.loginPhoneJustToken(ctx, P1, sendCode(P1), l));
        assertEquals("game", token.data.optString("clientId"));
        // With clientId cleared, the answer is the first step's successful ResultAuthPhone, which
        // still carries its auth code.
        Constants.clientId = "";
        ResultAuthPhone first = call(l -> api.loginPhoneJustToken(ctx, P1, sendCode(P1), l));
        assertTrue(first.isSuccess());
        assertFalse(first.getAuthCode().isEmpty());
        // failingCall makes the server give no reply to the token step, yet the listener still
        // receives the successful first-step answer.
        server.failingCall = "login/tokenByAuthCode.lg";
        ResultAuthPhone noReply = call(l -> api.loginPhoneJustToken(ctx, P1, sendCode(P1), l));
        assertTrue(noReply.isSuccess());
    }

    @Test
    public void doLoginJustToken() throws Exception {
        String reg = regCode();
        call(l -> api.register(ctx, "player2", "secret2", "", reg, "", l));
        BaseResult token = call(l -> api.doLoginJustToken(ctx, "player2", "secret2", l));
        assertEquals("game", token.data.optString("clientId"));
        // An account login's token answer reports loginType 0 along with the client id.
        assertEquals(0, token.data.optInt("loginType"));
        Constants.clientId = "";
        ResultAuthLogin first = call(l -> api.doLoginJustToken(ctx, "player2", "secret2", l));
        assertTrue(first.isSuccess());
        // As with the phone variant, an unanswered token step still hands back the successful
        // ResultAuthLogin.
        server.failingCall = "login/tokenByAuthCode.lg";
        ResultAuthLogin noReply = call(l -> api.doLoginJustToken(ctx, "player2", "secret2", l));
        assertTrue(noReply.isSuccess());
    }

    /** Type 5 takes the tourist login; other types log the saved account in again with its token. */
    @Test
    public void doLogin() throws Exception {
        // A bare AccountInfo with loginType 5 is enough to take the tourist path, whose answer
        // reports loginType 5.
        AccountInfo tourist = new AccountInfo();
        tourist.loginType = 5;
        assertEquals(5, call(l -> api.doLogin(ctx, tourist, l)).data.optInt("loginType"));
        AccountInfo saved = loginPhone(P1);
        // currentAccount is cleared, so the successful re-login has to restore the same userId
        // from the saved account.
        am().currentAccount = null;
        assertTrue(call(l -> api.doLogin(ctx, saved, l)).isSuccess());
        assertEquals(saved.userId, am().currentAccount.userId);
    }

    @Test
    public void doLoginNamesTheLoginType() throws Exception {
        // The index is the loginType: types 0 to 10 map to these names, with 8 and 9 repeating
        // wechat and qq and 10 repeating account.
        String[] names = {"account", "phone", "qq", "wechat", "sina", "tourist", "taptap", "kuaibao", "wechat", "qq", "account"};
        List<String> expected = new ArrayList<>();
        for (int type = 0; type < names.length; type++) {
            AccountInfo info = new AccountInfo();
            info.loginType = type;
            call(l -> api.doLogin(ctx, info, l));
            expected.add("event c_l_callcheck {login_type=" + names[type] + "}");
        }
        List<String> seen = new ArrayList<>();
        // Only c_l_callcheck events under Logger.TAG are kept, and their order must match the
        // loop's order of types.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            if (item.msg.startsWith("event c_l_callcheck")) {
                seen.add(item.msg);
            }
        }
        assertEquals(expected, seen);
    }

    @Test
    public void loginForLone() throws Exception {
        // Called with false and a uid, the answer reports "reported" as 1 while its "success"
        // field stays false.
        BaseResult r = call(l -> api.loginForLone(ctx, new ParamChain().add("uid", "g-7"), false, l));
        assertEquals(1, r.data.optInt("reported"));
        assertFalse(r.data.optBoolean("success"));
    }
}
