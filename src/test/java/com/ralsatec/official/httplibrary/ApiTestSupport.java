package com.ralsatec.official.httplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.entity.result.CodeResult;
import com.ralsatec.official.listener.IBaseResultListener;
import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.Constants;
import com.ralsatec.official.util.LoginHelper;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.TaskExecutor;
import com.ralsatec.stubs.SdkServerStub;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared by the ServerApi tests: a stand-in SDK server per test, and waiting for the listener. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestSupport {
    protected static final String P1 = "13800000001";
    protected static final String P2 = "13800000002";
    protected final ServerApi api = ServerApi.getInstance();
    protected SdkServerStub server;
    protected Application ctx;

    /** A ServerApi call given the listener to answer. */
    protected interface Req {
        void run(IBaseResultListener listener) throws Exception;
    }

    /** Tasks handed to the SDK's workers (TaskExecutor) that have not finished yet. */
    private static final AtomicInteger unfinished = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        countWorkerTasks();
        server = new SdkServerStub();
        Constants.baseUrl = server.baseUrl();
        Constants.clientId = "game";
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        awaitWorkers();
        server.stop();
    }

    /** Gives TaskExecutor a pool like its own (same threads) that counts its unfinished tasks. */
    private static void countWorkerTasks() throws Exception {
        Field field = TaskExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(TaskExecutor.getInstance());
        if (pool.getClass() != ThreadPoolExecutor.class) {
            return;
        }
        field.set(TaskExecutor.getInstance(), new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<>(), pool.getThreadFactory()) {
            @Override
            public void execute(Runnable task) {
                unfinished.incrementAndGet();
                super.execute(task);
            }

            @Override
            protected void afterExecute(Runnable task, Throwable error) {
                unfinished.decrementAndGet();
            }
        });
    }

    /** Waits until every task handed to the SDK's workers so far has finished. */
    protected static void awaitWorkers() throws InterruptedException {
        for (int i = 0; i < 500 && unfinished.get() > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals("SDK tasks still running", 0, unfinished.get());
    }

    /** Runs the call and waits for its listener (on a TaskExecutor thread); fails when none comes. */
    @SuppressWarnings("unchecked")
    protected <T extends BaseResult> T call(Req request) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<BaseResult> answer = new AtomicReference<>();
        request.run(result -> {
            answer.set(result);
            done.countDown();
        });
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return (T) answer.get();
    }

    /** Runs the call and waits until the SDK's workers are done with it: no listener was called. */
    protected void assertNoCallback(Req request) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        request.run(result -> done.countDown());
        awaitWorkers();
        assertEquals("unexpected callback", 1, done.getCount());
    }

    /** Waits for an SDK log line containing text. */
    protected boolean logged(String text) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
                if (item.msg.contains(text)) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    protected AccountManager am() {
        return AccountManager.getInstance(ctx);
    }

    protected LoginHelper lh() {
        return LoginHelper.getInstance(ctx);
    }

    /** Has a login code sent to the phone; the code. */
    protected String sendCode(String phone) throws Exception {
        assertTrue(call(l -> api.getPhoneCode(ctx, phone, l)).isSuccess());
        return server.lastCode(phone);
    }

    /** A registration code handed out for an account without a phone. */
    protected String regCode() throws Exception {
        return ((CodeResult) call(l -> api.regGetCode(ctx, l))).regCode;
    }

    /** Signs the phone in through AccountManager; the current account. */
    protected AccountInfo loginPhone(String phone) throws Exception {
        String code = sendCode(phone);
        assertTrue(call(l -> api.loginPhone(am(), null, phone, code, l)).isSuccess());
        return am().currentAccount;
    }
}
