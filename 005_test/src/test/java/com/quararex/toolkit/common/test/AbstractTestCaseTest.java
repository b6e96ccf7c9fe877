/*
 * Checks that AbstractTestCase loads test-context.xml and wires the test instance in three ways:
 * the greeter by setter, the bean factory through BeanFactoryAware, and the beans it creates.
 */
package com.quararex.toolkit.common.test;

import java.io.File;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class AbstractTestCaseTest extends AbstractTestCase implements BeanFactoryAware {

	public static class Greeter {
		private String greeting;

		public String getGreeting() {
			return greeting;
		}

		public void setGreeting(String greeting) {
			this.greeting = greeting;
		}
	}

	public static class Holder {
		private Greeter greeter;

		public void setGreeter(Greeter greeter) {
			this.greeter = greeter;
		}
	}

	private Greeter greeter;

	private BeanFactory beanFactory;

	@Override
	protected String[] getConfigLocations() {
		return new String[] { "test-context.xml" };
	}

	public void setGreeter(Greeter greeter) {
		this.greeter = greeter;
	}

	public void setBeanFactory(BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	public void testContextWiresTheTest() {
		assertEquals("hello", greeter.getGreeting());
		// factory is the inherited field, and the aware callback must hand over that same factory.
		assertSame(factory, beanFactory);
		// createBean must inject the same Greeter instance into a new Holder, which shows it wires
		// new objects from the context.
		assertSame(greeter, createBean(Holder.class).greeter);
		assertTrue(new File(System.getProperty("project.home")).isAbsolute());
	}
}
