/*
 * Drives a reader attached on a serial port. The native "hardreader" library switches the reader's
 * power and scanning. `open` powers the reader, opens "dev/ttyHS1" at 9600 and starts a background
 * thread. Every 200 ms that thread moves available input into a shared 4096-byte buffer and sends
 * message 1 to the handler. Callers drain that buffer with `get`. `close` stops the thread,
 * releases the streams and port, then switches power and scanning off.
 */
package com.zenridex.tps550.api.hardreader;

import android.os.Handler;
import android.util.Log;

import com.zenridex.tps550.api.DeviceAlreadyOpenException;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.serial.Serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HardReader {
	
	private static final String Tag = "HardReader";

	private Serial mSerial= null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private ReadThread readThread = null;

	private final Handler handler;
	
	/**
	 * The buffer stays in write mode between calls and is locked by both the reader thread and
	 * `get`. Bytes arriving when it is full are dropped.
	 */
	private ByteBuffer rcvBuffer = ByteBuffer.allocate(4096);
	
	private class ReadThread extends Thread {
		@Override
		public synchronized void run() {
			byte[] buffer= new byte[1024];

			Log.d(Tag, "Read thread start!");

			super.run();

			try {
				while (!isInterrupted()) {
					sleep(200);

					if (inputStream.available() > 0) {
						int size = inputStream.read(buffer);
						if (size > 0) {
							synchronized (rcvBuffer) {
								if (rcvBuffer.hasRemaining()) {
									
									Log.d(Tag, "Read thread hasRemaining!");

									int bytesToCopy = 0;
									// Only what fits is copied. With 100 bytes remaining and 300
									// read, 100 are stored and 200 are lost.
									if (rcvBuffer.remaining() < size) {
										bytesToCopy = rcvBuffer.remaining();
									} else {
										bytesToCopy = size;
									}

									rcvBuffer.put(buffer, 0, bytesToCopy);
								}
							}

							// The handler is notified after every non-empty read, even if no bytes
							// fit into the buffer.
							handler.sendEmptyMessage(1);
						}
					}
				}
			} catch (Exception e) {
				Log.d(Tag, "Read thread end for IOException!");
				e.printStackTrace();
			}

			Log.d(Tag, "Read thread end!");
		}
	}

	public HardReader(Handler hd) {
		handler = hd;
	}

    public void open() throws SecurityException, IOException, ZenridexException {

		if (!powerOn()) {
			Log.d(Tag, "powerOn fail!");
			throw new ZenridexException();
		}

		// If the port is already held open elsewhere, the DeviceAlreadyOpenException reaches the
		// caller and no reader thread starts.
		if (mSerial == null) {
			try {
				// A second `open` while `mSerial` is set skips this block, so neither the port nor
				// the thread is created twice.
				mSerial = new Serial("dev/ttyHS1", 9600, 0);
			} catch (DeviceAlreadyOpenException e) {
				e.printStackTrace();
				throw e;
			}
			/* Open serial port */
			if (mSerial != null) {
				if (readThread == null) {
					readThread = new ReadThread();
					readThread.start();
				}
				
				inputStream = mSerial.getInputStream();
				outputStream = mSerial.getOutputStream();

				Log.d(Tag, "Open serial port OK!");
			}
		}
	}

	/**
	 * Each step is null-checked, so calling `close` twice is harmless up to the power calls. A
	 * `powerOff` failure throws before `stopScan` runs.
	 */
	public void close() throws ZenridexException {
		if (readThread != null) {
			readThread.interrupt();
			readThread = null;
		}

		if (inputStream != null) {
			try {
				inputStream.close();
			}
			catch (IOException e) {
				Log.d(Tag, "inputStream close failed!");
				e.printStackTrace();
			}
			inputStream = null;
		}

		if (outputStream != null) {
			try {
				outputStream.close();
			}
			catch (IOException e) {
				Log.d(Tag, "outputStream close failed!");
				e.printStackTrace();
			}
			outputStream = null;
		}

		if (mSerial != null) {
			mSerial.close();
			mSerial = null;
		}
		
		Log.d(Tag, "close serial port OK!");
		
		if (!powerOff()) {
			Log.d(Tag, "powerOff fail!");
			throw new ZenridexException();
		}

		if (!stopScan()) {
			Log.d(Tag, "stopScan fail!");
			throw new ZenridexException();
		}
	}

	public int get(byte[] buf) {
		int size = 0;

		synchronized (rcvBuffer) {
			((Buffer) rcvBuffer).flip();

			if (rcvBuffer.hasRemaining()) {
				if (rcvBuffer.remaining() < buf.length) {
					size = rcvBuffer.remaining();
				} else {
					size = buf.length;
				}

				rcvBuffer.get(buf, 0, size);
			}

			rcvBuffer.compact();
			return size;
		}
	}
	
	/**
	 * The native power and scan calls signal success with 0; any other value maps to false.
	 */
	public boolean powerOn() {
		if(hardreader_power(1) == 0) {
			return true;
		} else {
			return false;
		}	
	}
	
	public boolean powerOff() {
		if(hardreader_power(0) == 0) {
			return true;
		} else {
			return false;
		}	
	}	
	
	public boolean startScan() {
		if(hardreader_scan(1) == 0) {
			return true;
		} else {
			return false;
		}	
	}
	
	public boolean stopScan() {
		if(hardreader_scan(0) == 0) {
			return true;
		} else {
			return false;
		}	
	}
	
	public boolean isOpen() {
		return mSerial != null;
	}

	private static native int hardreader_power(int flag);
	private static native int hardreader_scan(int check);
	static {
		// The library loads when the class initializes, before any native method can be called.
		System.loadLibrary("hardreader");
	}
}
