// Stand-in for the device's "Max3255" system service (com.common.sdk.max3255.Max32555ServiceManager), which
// TransferTest finds by reflection: transmitTest answers with the number of bytes it was asked to send.
package com.common.sdk.max3255;

public class Max32555ServiceManager {

	public int transmitTest(int bytes) {
		return bytes;
	}
}
