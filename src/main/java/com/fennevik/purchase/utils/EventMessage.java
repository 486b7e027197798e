/*
 * Holds one app-wide message string in a static field that starts empty.
 */
package com.fennevik.purchase.utils;

public class EventMessage {
	public  static String message = "";
	public EventMessage(){
		
	}

}
