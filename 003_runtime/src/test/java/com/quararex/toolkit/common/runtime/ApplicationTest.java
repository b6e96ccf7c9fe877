/*
 * The test is itself the application. run() must load application-test.xml, inject testConfig, and
 * call doRun, which asserts the wiring and the property conversions. Afterwards the shutdown
 * server must answer on the chosen port.
 */
package com.quararex.toolkit.common.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.Test;

import com.quararex.toolkit.common.bean.BeanContextBean;

public class ApplicationTest extends Application<ApplicationTest.Config> {

	public static class Config implements ApplicationConfig {
		private boolean initialised;

		/**
		 * Sets the flag that doRun asserts, which proves init ran before doRun.
		 */
		public void init() {
			initialised = true;
		}
	}

	public static class Target {
		private String path;
		private ApplicationConfig config;
		private Command command;

		public String getPath() { return path; }
		public void setPath(String path) { this.path = path; }
		public ApplicationConfig getConfig() { return config; }
		public void setConfig(ApplicationConfig config) { this.config = config; }
		public Command getCommand() { return command; }
		public void setCommand(Command command) { this.command = command; }
	}

	private Config testConfig;

	private boolean ran;

	@Override
	protected String[] getConfigLocations() {
		return new String[] { "application-test.xml" };
	}

	@Override
	public Config getApplicationConfig() {
		return testConfig;
	}

	public void setTestConfig(Config testConfig) {
		this.testConfig = testConfig;
	}

	@Override
	public void doRun() {
		assertNotNull(testConfig);
		assertTrue(testConfig.initialised);
		assertSame(testConfig, BeanContextBean.getInstance().getBean("testConfig"));
		Target target = new Target();
		try {
			// Three conversions are expected: the placeholder expands from the system property
			// project.home, the whole ${testConfig} becomes the bean itself, and "PING" becomes
			// the Command enum constant.
			BeanUtils.setProperty(target, "path", "${project.home}/logs");
			BeanUtils.setProperty(target, "config", "${testConfig}");
			BeanUtils.setProperty(target, "command", "PING");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		assertEquals(System.getProperty("project.home") + "/logs", target.getPath());
		assertSame(testConfig, target.getConfig());
		assertEquals(Command.PING, target.getCommand());
		ran = true;
	}

	@Test
	public void runSetsUpBehindTheShutdownServer() throws Exception {
		// Binds port 0 to find a free loopback port, then closes it so the shutdown server can
		// take that port through the shutdown.port property.
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = free.getLocalPort();
		free.close();
		System.setProperty(ShutdownServer.SHUTDOWN_PORT, String.valueOf(port));

		run();
		assertTrue(ran);

		// PING must come back as PONG. SHUTDOWN is not sent, because the server would call
		// System.exit and end the test JVM.
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(Command.PING);
			out.flush();
			assertEquals(Command.PONG, new ObjectInputStream(socket.getInputStream()).readObject());
		}
	}
}
