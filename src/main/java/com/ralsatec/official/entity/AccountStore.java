package com.ralsatec.official.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralsatec.official.util.AccountManager;
import com.ralsatec.official.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts saved on the device (SharedPreferences), most recent login first.
 */
public class AccountStore {
    private static AccountStore instance;
    private final Context app;
    private final SharedPreferences prefs;

    private AccountStore(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences("zzsdk_accounts", Context.MODE_PRIVATE);
    }

    /** One store per application (a new application, as in each test, gets its own). */
    public static synchronized AccountStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new AccountStore(app);
        }
        return instance;
    }

    public synchronized AccountInfo[] getAccounts() {
        return read().toArray(new AccountInfo[0]);
    }

    /** Saves the account at the top, replacing the record of the same login or the same user id. */
    public synchronized void saveAccount(AccountInfo info) {
        List<AccountInfo> list = read();
        for (int i = list.size() - 1; i >= 0; i--) {
            AccountInfo a = list.get(i);
            if (a.loginType == info.loginType && TextUtils.equals(a.loginName, info.loginName)
                    || !TextUtils.isEmpty(info.userId) && info.userId.equals(a.userId)) {
                list.remove(i);
            }
        }
        list.add(0, info);
        write(list);
    }

    public synchronized void removeAccount(String loginName, int loginType) {
        List<AccountInfo> list = read();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).loginType == loginType && TextUtils.equals(list.get(i).loginName, loginName)) {
                list.remove(i);
            }
        }
        write(list);
    }

    /**
     * Removes the records of a user, by user id or name; true when one was removed. The SDK's
     * sign-outs all come here: when it is the signed-in account, the SDK lets go of it.
     */
    public synchronized boolean deleteUser(String user) {
        List<AccountInfo> list = read();
        boolean removed = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            AccountInfo a = list.get(i);
            if (isUser(a, user)) {
                list.remove(i);
                removed = true;
            }
        }
        write(list);
        AccountManager manager = AccountManager.getInstance(app);
        if (manager.currentAccount != null && isUser(manager.currentAccount, user)) {
            manager.currentAccount = null;
            manager.saveAccountCenterInfo(null);
            Constants.boundPhone = null;
        }
        return removed;
    }

    private static boolean isUser(AccountInfo a, String user) {
        return !TextUtils.isEmpty(user) && (user.equals(a.userId) || user.equals(a.loginName) || user.equals(a.accountName));
    }

    private List<AccountInfo> read() {
        List<AccountInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("accounts", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(AccountInfo.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    private void write(List<AccountInfo> list) {
        JSONArray array = new JSONArray();
        for (AccountInfo a : list) {
            array.put(a.toJson());
        }
        prefs.edit().putString("accounts", array.toString()).apply();
    }
}
