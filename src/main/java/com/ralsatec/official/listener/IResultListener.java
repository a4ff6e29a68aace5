package com.ralsatec.official.listener;

/**
 * A plain callback with one string, used for the login outcome the game listens to, logout and
 * "done, go on" notices between dialogs.
 */
public interface IResultListener {
    void onRet(String result);
}
