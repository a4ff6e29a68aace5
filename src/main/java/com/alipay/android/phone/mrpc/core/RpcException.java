package com.alipay.android.phone.mrpc.core;

/** A failed RPC call, with its error code. */
public class RpcException extends RuntimeException {
    private final int code;

    public RpcException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
