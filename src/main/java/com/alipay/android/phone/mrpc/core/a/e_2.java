/*
 * Turns an RPC request into an application/x-www-form-urlencoded byte body of name-value pairs: an
 * optional extParam, then operationType, id and requestData. Objects are serialised to strings
 * with f_2.a. Any failure during the build surfaces as an RpcException.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.sdk.m.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * application/x-www-form-urlencoded 格式请求实体。
 * 
 */
public final class e_2 extends b {
	/**
	 * 请求ID。
	 */
	private int     requestId;
	/**
	 * 客户端扩展参数
	 */
	private Object extParam;

	/**
	 * 
	 * 构造函数。
	 * 
	 * @param requestId 请求ID。
	 * @param operationType 操作类型。
	 * @param content 请求实体内容。
	 */
	public e_2(int requestId, String operationType,
			Object content) {
		super(operationType, content);
		this.requestId = requestId;
	}

	/**
	 * 设置额外参数。
	 * 
	 * @param extParam 额外参数。
	 */
	@Override
	public final void a(Object extParam) {
		this.extParam = extParam;
	}

	/**
	 * 构建请求体。
	 * 
	 * @return 转换后的数据。
	 */
	@Override
	public final byte[] a() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if(extParam != null){
				// Added only when a value was set through a(Object), so the pair is otherwise
				// absent from the body.
				params.add(new BasicNameValuePair("extParam", f_2.a(extParam)));
			}
			params.add(new BasicNameValuePair("operationType", a));
			
			params.add(new BasicNameValuePair("id", String.valueOf(requestId)));
			
			Objects.toString(b);
			String requestData = "";
			if(null == b){
				// Null content is sent as the literal "[]" and is never passed to f_2.a.
				requestData = "[]";
			}else{
				requestData = f_2.a(b);
			}
			params.add(new BasicNameValuePair("requestData", requestData));

			// Pairs are percent-encoded as UTF-8 in the order they were added, so requestId 7
			// yields "...&id=7&requestData=...". Because the encoded text is ASCII, the
			// default-charset getBytes gives the same bytes.
			return URLEncodedUtils.format(params,"utf-8").getBytes();
		} catch (Exception e) {
			String msg= "request  =" + b +":"+(e==null?"":e.getMessage());
			// Every exception is wrapped, including those from serialisation, with the content's
			// string form and the cause attached.
			throw new RpcException(9,msg,e);
		}
	}
}
