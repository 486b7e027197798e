/*
 * Calls a `transmitTest(int)` method through reflection on whatever object the context returns for
 * the system service name "Max3255", and returns that method's int result. If the class or method
 * cannot be found, or the argument is rejected, the step logs a message and throws
 * `InternalErrorException`.
 */
package com.common.sdk.data;

import android.content.Context;
import android.util.Log;

import com.zenridex.tps550.api.InternalErrorException;

import java.lang.reflect.Method;

public class TransferTest {
	
	private static final String TAG = "TransferTest";

	private Context mContext = null;

	public TransferTest(Context context) {
		mContext = context;	
	}
	
	public synchronized int transmitTest(int data) throws Exception {
		// The argument is scaled by 1024*1024 in int arithmetic: 3 becomes 3145728, and inputs
		// above 2047 wrap past `Integer.MAX_VALUE`.
		int trans_data = data * 1024 * 1024;
		Class<?> test = null;
		try {
			test = Class.forName("com.common.sdk.max3255.Max32555ServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.d(TAG, "寻找失败");
			throw new InternalErrorException();
		}
		// The service is fetched without a null check; `invoke` is then called on whatever object
		// comes back.
		Object mService = mContext.getSystemService("Max3255");
		Method trans_test = null;
		try {
			trans_test = test.getMethod("transmitTest", int.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.d(TAG, "打开失败");
			throw new InternalErrorException();
		}
		try {
			return (Integer) trans_test.invoke(mService, trans_data);
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "执行失败");
			e.printStackTrace();
			throw new InternalErrorException();
		}
	}
}
