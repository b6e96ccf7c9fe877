/*
 * Base for JUnit 3 tests that run against a Spring XML context. setUp first turns the project.home
 * and project.output system properties into absolute paths, then loads the context from the
 * subclass's locations and autowires the test by name. tearDown destroys the context if it is
 * disposable.
 */
package com.quararex.toolkit.common.test;

import java.io.File;

import junit.framework.TestCase;

import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractTestCase extends TestCase {

	protected AutowireCapableBeanFactory factory;

	private ApplicationContext context;

	/**
	 * Returning null skips context creation and autowiring entirely.
	 */
	protected abstract String[] getConfigLocations();

	public <T> T createBean(Class<T> clazz) {
		return (T) factory.autowire(clazz, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	public void autowireBean(Object object) {
		factory.autowireBeanProperties(object, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	protected void setUpSystemProperties() {
		// An existing property wins over the default; a relative default such as "../deploy"
		// resolves against the working directory.
		File projectHome = new File(System.getProperty("project.home", getProjectHome()));
		System.setProperty("project.home", projectHome.getAbsolutePath());
		File projectOut = new File(System.getProperty("project.output", getProjectOutput()));
		System.setProperty("project.output", projectOut.getAbsolutePath());
	}

	protected String getProjectHome() {
		return "../deploy";
	}

	protected String getProjectOutput() {
		return "../deploy";
	}

	@Override
	public synchronized void setUp() throws Exception {
		setUpSystemProperties();
		super.setUp();
		if (getConfigLocations() != null) {

			// A context is built only while factory is still null, so an already set factory is
			// reused.
			if (factory == null) {
				context = new ClassPathXmlApplicationContext(getConfigLocations());
				factory = context.getAutowireCapableBeanFactory();
			}
			
			if(this instanceof BeanFactoryAware){
				BeanFactoryAware aware = (BeanFactoryAware) this;
				aware.setBeanFactory(factory);
			}
			autowireBean(this);
		}
	}

	
	public synchronized void tearDown() throws Exception {
		// With no context loaded this is null, and the instanceof check skips destruction.
		if(context instanceof DisposableBean){
			((DisposableBean)context).destroy();
		}
	}

	
}
