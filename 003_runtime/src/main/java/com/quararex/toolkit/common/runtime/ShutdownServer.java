package com.quararex.toolkit.common.runtime;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;

/**
 * The application's remote close: answers PING with PONG, and SHUTDOWN with OK before ending the
 * process. Listens on the loopback address.
 */
public class ShutdownServer extends Thread {

	public static final String SHUTDOWN_PORT = "shutdown.port";

	private static Logger logger = Logger.getLogger(ShutdownServer.class);

	private ServerSocket serverSocket;

	private final CountDownLatch running = new CountDownLatch(1);

	public ShutdownServer(String applicationName) {
		super(applicationName);
		setDaemon(true);
	}

	/**
	 * Opens the port that system property shutdown.port gives, any free port when it is unset.
	 */
	public void init() throws IOException {
		serverSocket = new ServerSocket(Integer.getInteger(SHUTDOWN_PORT, 0), 50, InetAddress.getLoopbackAddress());
		logger.warn(getName() + " shutdown server on port " + serverSocket.getLocalPort());
	}

	public void waitForRun() throws InterruptedException {
		running.await();
	}

	public void run() {
		running.countDown();
		while (true) {
			try (Socket socket = serverSocket.accept()) {
				Command command = (Command) new ObjectInputStream(socket.getInputStream()).readObject();
				ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
				if (command == Command.PING) {
					out.writeObject(Command.PONG);
					out.flush();
				} else if (command == Command.SHUTDOWN) {
					out.writeObject(Command.OK);
					out.flush();
					System.exit(0);
				}
			} catch (Exception e) {
				logger.error(getName() + " shutdown server connection failed", e);
			}
		}
	}
}
