// Stand-in for the device SDK's com.zenridex.tps550.api.DeviceAlreadyOpenException (the TPS550 SDK can't be had).
package com.zenridex.tps550.api;

public class DeviceAlreadyOpenException extends ZenridexException {
}
