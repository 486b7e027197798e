// Stand-in for the device SDK's com.zenridex.tps550.api.InternalErrorException (the TPS550 SDK can't be had).
package com.zenridex.tps550.api;

public class InternalErrorException extends ZenridexException {
}
