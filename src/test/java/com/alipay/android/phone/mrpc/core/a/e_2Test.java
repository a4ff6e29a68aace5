/*
 * Checks two things about e_2 requests, each read through the URL-decoded UTF-8 text of their a()
 * bytes. The first is the exact form string expected with and without an extParam map. The second
 * is an RpcException with code 9 when the content's getter throws.
 */
package com.alipay.android.phone.mrpc.core.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.net.URLDecoder;
import java.util.Collections;

import org.junit.Test;

public class e_2Test {
    private static String body(e_2 request) throws Exception {
        return URLDecoder.decode(new String(request.a()), "utf-8");
    }

    @Test
    public void formBodyHoldsExtParamOnlyWhenSet() throws Exception {
        e_2 plain = new e_2(7, "alipay.query", Collections.singletonMap("k", "v"));
        assertEquals("operationType=alipay.query&id=7&requestData={\"k\":\"v\"}", body(plain));

        e_2 withExt = new e_2(8, "op", null);
        // The map set through a(Map) is expected first, as extParam, and the null content is
        // expected to appear as an empty JSON array.
        withExt.a(Collections.singletonMap("ext", 1));
        assertEquals("extParam={\"ext\":1}&operationType=op&id=8&requestData=[]", body(withExt));
    }

    public static class Broken {
        public String getValue() {
            // Every read of this getter throws, which is what drives the request into the
            // RpcException path tested below.
            throw new IllegalStateException("cannot read");
        }
    }

    @Test
    public void contentThatCannotBeSerialisedIsRpcException9() {
        try {
            new e_2(1, "op", new Broken()).a();
            fail();
        } catch (RpcException e) {
            assertEquals(9, e.getCode());
            assertTrue(e.getMessage().startsWith("request  ="));
        }
    }
}
