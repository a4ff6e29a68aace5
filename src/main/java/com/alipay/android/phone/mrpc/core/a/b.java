package com.alipay.android.phone.mrpc.core.a;

/**
 * A request body: the operation type and the content, turned into bytes by the subclass.
 */
public abstract class b {
    /** Operation type. */
    protected String a;
    /** Request content. */
    protected Object b;

    public b(String operationType, Object content) {
        this.a = operationType;
        this.b = content;
    }

    /** Sets the extra parameter sent with the request. */
    public abstract void a(Object extParam);

    /** Builds the request body. */
    public abstract byte[] a();
}
