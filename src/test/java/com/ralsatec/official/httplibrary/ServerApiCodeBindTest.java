package com.ralsatec.official.httplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.ResultAccountOldPhone;
import com.ralsatec.official.entity.result.ResultBindInfo;
import com.ralsatec.official.third.domain.LoginResult;

import org.junit.Test;

/** Verification codes; phone, e-mail and third-party binding; verifying. */
public class ServerApiCodeBindTest extends ApiTestSupport {

    private void assertSent(String to, Req request) throws Exception {
        assertNull(server.lastCode(to));
        assertTrue(call(request).isSuccess());
        assertNotNull(server.lastCode(to));
    }

    /** Each code call has the stand-in send a code to the phone (or e-mail) the call names. */
    @Test
    public void codesAreSent() throws Exception {
        String token = loginPhone(P1).accessToken;
        assertSent("13800000021", l -> api.getPhoneCode(ctx, "13800000021", l));
        assertSent("13800000022", l -> api.getVoiceCode(ctx, "13800000022", 1, "login", l));
        assertSent("13800000023", l -> api.getCode(ctx, "bind", "13800000023", l));
        assertSent("13800000024", l -> api.getRealNameCode(ctx, "13800000024", "Li Lei", "110101200001011234", l));
        assertSent(P1, l -> api.getPhoneCodeByType(ctx, token, "verify", 0, l));
        assertTrue(call(l -> api.verifyPhoneCode(ctx, server.lastCode(P1), "verify", P1, 1, l)).isSuccess());
        assertSent(P1, l -> api.findPwdGetCode(ctx, P1, l));
        assertSent("p1@mail.cn", l -> api.sendEmailCode(ctx, "p1@mail.cn", l));
    }

    /** Old phone verified for a token, the new phone bound with it (bindPhoneNumInfo 2), then unbound (changePhone 3). */
    @Test
    public void changeAndUnbindPhone() throws Exception {
        String token = loginPhone(P1).token;
        assertTrue(call(l -> api.getAccountCode(ctx, token, "", P1, 2, l)).isSuccess());
        ResultAccountOldPhone old = call(l -> api.verifyAccountCenterPhoneCode(ctx, token, P1, server.lastCode(P1), 1, l));
        assertFalse(old.verifyToken.isEmpty());
        assertTrue(call(l -> api.getAccountCode(ctx, token, old.verifyToken, P2, 3, l)).isSuccess());
        ResultBindInfo changed = call(l -> api.bindPhoneNumInfo(ctx, token, P2, server.lastCode(P2), old.verifyToken, 2, l));
        assertEquals(P2, changed.phone);
        assertTrue(call(l -> api.getAccountCode(ctx, token, "", P2, 4, l)).isSuccess());
        BaseResult unbound = call(l -> api.changePhone(ctx, token, server.lastCode(P2), "", P2, 3, l));
        assertEquals(0, unbound.data.optInt("bindType"));
    }

    /** An account without a phone binds one and sets a password, which then logs in with the phone. */
    @Test
    public void bindPhoneNum() throws Exception {
        String reg = regCode();
        call(l -> api.register(ctx, "player3", "secret3", "", reg, "", l));
        String token = am().currentAccount.token;
        assertTrue(call(l -> api.getAccountCode(ctx, token, "", P2, 1, l)).isSuccess());
        BaseResult bound = call(l -> api.bindPhoneNum(ctx, token, P2, server.lastCode(P2), "", "secret4", l));
        assertEquals(P2, bound.data.optString("phone"));
        assertTrue(call(l -> api.doLoginAccount(am(), null, P2, "secret4", l)).isSuccess());
    }

    /**
     * A third-party account binds a phone: the tag argument is the "phone" parameter, an extra of the
     * same name overrides it, and the login type fills the URL template.
     */
    @Test
    public void thirdAccountBindsPhone() throws Exception {
        server.requireThirdBindPhone = true;
        LoginResult hykb = new LoginResult("hykb", "k-1", "t");
        hykb.extra.put("phone", P2);
        assertTrue(call(l -> api.getThirdBindPhoneCode(ctx, P1, hykb, "kuaibao", l)).isSuccess());
        assertNull(server.lastCode(P1));
        String code = server.lastCode(P2);
        assertTrue(call(l -> api.bindPhone(ctx, P1, code, hykb, "kuaibao", l)).isSuccess());
        assertTrue(call(l -> api.doLoginThird(am(), null, hykb, l)).isSuccess());
        assertEquals(P2, am().currentAccount.phone);
    }

    /** A platform linked, the unbind code sent to the account's phone, the platform unlinked with it. */
    @Test
    public void bindAndUnbindThird() throws Exception {
        String token = loginPhone(P1).accessToken;
        assertTrue(call(l -> api.bindThird(ctx, new LoginResult("qq", "q-9", "t"), l)).isSuccess());
        assertTrue(call(l -> api.getThirdUnBindCode(ctx, "qq", token, l)).isSuccess());
        assertTrue(call(l -> api.unbindWithCode(ctx, "qq", token, server.lastCode(P1), l)).isSuccess());
        assertEquals(15, call(l -> api.unbindWithCode(ctx, "qq", token, "123456", l)).code);
    }

    @Test
    public void bindAndVerifyEmail() throws Exception {
        String token = loginPhone(P1).accessToken;
        String mail = "p1@mail.cn";
        call(l -> api.sendEmailCode(ctx, mail, l));
        assertEquals(mail, call(l -> api.bindEmail(ctx, token, server.lastCode(mail), l)).data.optString("email"));
        call(l -> api.sendEmailCode(ctx, mail, l));
        assertTrue(call(l -> api.verifyEmailCode(ctx, token, server.lastCode(mail), l)).isSuccess());
    }
}
