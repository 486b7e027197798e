/*
 * Registers a Max32555ServiceManager as the "Max3255" system service on the application's base
 * context through Robolectric's ShadowContextImpl. It then checks the values that
 * TransferTest.transmitTest returns for 1 and for 2.
 */
package com.common.sdk.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.sdk.max3255.Max32555ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferTestTest {

	@Test
	public void transmitTestReturnsTheServiceAnswer() throws Exception {
		// The service is set on the base context before TransferTest is built, so it is already
		// there whenever TransferTest asks for it.
		Application app = RuntimeEnvironment.getApplication();
		((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("Max3255", new Max32555ServiceManager());
		TransferTest test = new TransferTest(app);
		assertEquals(1048576, test.transmitTest(1));
		assertEquals(2097152, test.transmitTest(2));
	}
}
