/*
 * Loads example.xml, which is expected to inject ExampleConfig through setExampleConfig, and
 * prints that config's greeting once per argument.
 */
package com.quararex.toolkit.example;

import com.quararex.toolkit.common.runtime.Application;

/**
 * Greets each command-line argument, then runs until the shutdown command ends the process.
 */
public class ExampleApplication extends Application<ExampleConfig> {

	private ExampleConfig exampleConfig;

	@Override
	protected String[] getConfigLocations() {
		return new String[] { "example.xml" };
	}

	@Override
	public ExampleConfig getApplicationConfig() {
		return exampleConfig;
	}

	public void setExampleConfig(ExampleConfig exampleConfig) {
		this.exampleConfig = exampleConfig;
	}

	@Override
	public void doRun() {
		for (String name : getArgs()) {
			System.out.println(exampleConfig.getGreeting() + ", " + name);
		}
		try {
			// Sleeps as long as it can, so doRun never returns on its own. An interrupt restores
			// the flag and lets doRun end.
			Thread.sleep(Long.MAX_VALUE);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
