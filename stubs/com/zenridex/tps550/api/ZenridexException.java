// Stand-in for the device SDK's com.zenridex.tps550.api.ZenridexException (the TPS550 SDK can't be had).
package com.zenridex.tps550.api;

public class ZenridexException extends Exception {
}
