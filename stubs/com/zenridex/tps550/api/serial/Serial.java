// Stand-in for the device SDK's serial port com.zenridex.tps550.api.serial.Serial: the port is the file at
// the path given (created empty, with its folder, on open); bytes appended to it arrive on the input stream,
// and bytes written to the output stream are appended to it. Baud rate and flags are ignored.
package com.zenridex.tps550.api.serial;

import com.zenridex.tps550.api.DeviceAlreadyOpenException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Serial {

	private final FileInputStream in;
	private final FileOutputStream out;

	public Serial(String path, int baudrate, int flags) throws IOException, DeviceAlreadyOpenException {
		File file = new File(path).getAbsoluteFile();
		file.getParentFile().mkdirs();
		out = new FileOutputStream(file, true);
		out.getChannel().truncate(0);
		in = new FileInputStream(file);
	}

	public InputStream getInputStream() {
		return in;
	}

	public OutputStream getOutputStream() {
		return out;
	}

	public void close() {
		try {
			in.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
