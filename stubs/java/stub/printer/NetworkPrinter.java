/*
 * Stand-in for a network printer (a device). It listens on this machine for what the print code
 * sends a printer: the raw print job on the printer's data port (the code's 9100) and the
 * reachability probe, an HTTP POST to http://<printer address>/ (port 80). It also describes itself
 * in the printers file that libsnmp's stand-in answers from (system property "eg.snmp.printers"),
 * so discovery and status queries find it; while a job comes in its status there is "printing".
 *
 * The printer's address is a setting, system property "printer.address", which points it at this
 * machine (127.0.0.1 when unset).
 */
package stub.printer;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NetworkPrinter implements Closeable {

	public static final String ADDRESS_PROPERTY = "printer.address";
	public static final String PRINTERS_FILE_PROPERTY = "eg.snmp.printers";

	/** hrPrinterStatus values the stand-in reports. */
	public static final int STATUS_IDLE = 3;
	public static final int STATUS_PRINTING = 4;

	private final String mAddress = System.getProperty(ADDRESS_PROPERTY, "127.0.0.1");
	private final File mPrintersFile;
	private final String mSysName;
	private final String mMakeModel;
	private final String mDeviceId;
	private final boolean mColor;
	private final int mDataPort;
	private final int mHttpPort;

	private ServerSocket mDataSocket;
	private HttpServer mHttpServer;
	private final List<byte[]> mJobs = new ArrayList<byte[]>();
	private int mReceiving = 0;
	private int mProbes = 0;

	/**
	 * @param printersFile where the printer describes itself for libsnmp's stand-in
	 * @param deviceId IEEE-1284 device id, e.g. "MFG:Acme;CMD:PCL6,PJL;MDL:Laser 1;"
	 * @param dataPort raw job port (9100 as the code uses it)
	 * @param httpPort status probe port (80 as the code uses it)
	 */
	public NetworkPrinter(File printersFile, String sysName, String makeModel, String deviceId,
			boolean color, int dataPort, int httpPort) {
		mPrintersFile = printersFile;
		mSysName = sysName;
		mMakeModel = makeModel;
		mDeviceId = deviceId;
		mColor = color;
		mDataPort = dataPort;
		mHttpPort = httpPort;
	}

	public String getAddress() {
		return mAddress;
	}

	public NetworkPrinter start() throws IOException {
		InetAddress address = InetAddress.getByName(mAddress);
		mDataSocket = new ServerSocket();
		mDataSocket.setReuseAddress(true);
		mDataSocket.bind(new InetSocketAddress(address, mDataPort));

		mHttpServer = HttpServer.create(new InetSocketAddress(address, mHttpPort), 0);
		mHttpServer.createContext("/", exchange -> {
			InputStream body = exchange.getRequestBody();
			while (body.read() != -1) {
			}
			byte[] page = ("<html><body>" + mSysName + ": " + (getStatus() == STATUS_PRINTING ? "printing" : "idle")
					+ "</body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		mHttpServer.start();

		writePrintersFile();
		System.setProperty(PRINTERS_FILE_PROPERTY, mPrintersFile.getAbsolutePath());

		Thread acceptor = new Thread("NetworkPrinter-" + mDataPort) {
			@Override
			public void run() {
				while (!mDataSocket.isClosed()) {
					try {
						final Socket s = mDataSocket.accept();
						new Thread("NetworkPrinter-job") {
							@Override
							public void run() {
								receive(s);
							}
						}.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
		return this;
	}

	/** Reads one connection to its end; a connection that sends nothing was a reachability probe. */
	private void receive(Socket s) {
		ByteArrayOutputStream job = new ByteArrayOutputStream();
		boolean counted = false;
		try {
			InputStream in = s.getInputStream();
			byte[] buf = new byte[20 * 1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				if (!counted && n > 0) {
					counted = true;
					changeReceiving(1);
				}
				job.write(buf, 0, n);
			}
		} catch (IOException e) {
			// the sender reset the connection: keep what came
		} finally {
			try {
				s.close();
			} catch (IOException e) {
			}
			synchronized (this) {
				if (job.size() > 0)
					mJobs.add(job.toByteArray());
				else
					mProbes++;
				notifyAll();
			}
			if (counted)
				changeReceiving(-1);
		}
	}

	private void changeReceiving(int delta) {
		synchronized (this) {
			mReceiving += delta;
		}
		try {
			writePrintersFile();
		} catch (IOException e) {
			// the status in the file stays as it was
		}
	}

	public synchronized int getStatus() {
		return mReceiving > 0 ? STATUS_PRINTING : STATUS_IDLE;
	}

	/** Jobs received so far, one per connection that carried data. */
	public synchronized List<byte[]> getJobs() {
		return new ArrayList<byte[]>(mJobs);
	}

	/** Connections that sent nothing (the code's reachability probes on the data port). */
	public synchronized int getProbeCount() {
		return mProbes;
	}

	/** Waits until at least count jobs have come in, or the time is up; returns the jobs. */
	public synchronized List<byte[]> awaitJobs(int count, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (mJobs.size() < count && System.currentTimeMillis() < end)
			wait(Math.max(1, end - System.currentTimeMillis()));
		return getJobs();
	}

	private synchronized void writePrintersFile() throws IOException {
		String line = "ip=" + mAddress + "\tsysName=" + mSysName + "\tsysDescr=" + mMakeModel
				+ "\tmakeModel=" + mMakeModel + "\tdeviceId=" + mDeviceId + "\tlocation=" + mAddress
				+ "\tstatus=" + getStatus() + "\terrorState=0\tcolor=" + (mColor ? 1 : 0)
				+ "\tduplex=1\tpcl=" + (mDeviceId.contains("PCL") ? 1 : 0) + "\tmarkerTech=4"
				+ "\tport9100=" + mDataPort + "\n";
		File tmp = new File(mPrintersFile.getPath() + ".tmp");
		OutputStream out = new FileOutputStream(tmp);
		try {
			out.write(line.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
		if (!tmp.renameTo(mPrintersFile))
			throw new IOException("cannot write " + mPrintersFile);
	}

	@Override
	public void close() throws IOException {
		if (mHttpServer != null)
			mHttpServer.stop(0);
		if (mDataSocket != null)
			mDataSocket.close();
		mPrintersFile.delete();
	}
}
