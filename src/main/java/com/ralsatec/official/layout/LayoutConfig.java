package com.ralsatec.official.layout;

/**
 * Shared by the dialogs of one flow (passed on under "key_layout_main"): how the flow was closed.
 */
public class LayoutConfig {

    /**
     * 0: closed normally; 2: closed for a sign-out that the float view carries out later
     * (Constants.needLogout); 3: closed without a result callback to the game.
     */
    public int closeType;
}
