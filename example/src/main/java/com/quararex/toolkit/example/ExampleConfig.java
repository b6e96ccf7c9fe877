/*
 * Holds the greeting set from configuration, and init logs the value so the configured greeting
 * shows at startup.
 */
package com.quararex.toolkit.example;

import org.apache.log4j.Logger;

import com.quararex.toolkit.common.runtime.ApplicationConfig;

public class ExampleConfig implements ApplicationConfig {

	private static Logger logger = Logger.getLogger(ExampleConfig.class);

	private String greeting;

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public void init() {
		logger.info("greeting with \"" + greeting + "\"");
	}
}
