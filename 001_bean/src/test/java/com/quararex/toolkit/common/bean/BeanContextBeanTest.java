/*
 * Checks the process-wide BeanContextBean singleton in two states: with no context set, and with a
 * context supplied by the test.
 */
package com.quararex.toolkit.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

public class BeanContextBeanTest {

	/**
	 * The singleton outlives each test, so its context is cleared afterwards; otherwise the
	 * context set below would keep answering in later tests.
	 */
	@After
	public void clearContext() {
		BeanContextBean.getInstance().setBeanContext(null);
	}

	@Test
	public void withoutContextNamesNothingAndCreatesByReflection() throws Exception {
		assertNull(BeanContextBean.getInstance().getBean("any"));
		assertEquals(StringBuilder.class, BeanContextBean.getInstance().createBean(StringBuilder.class).getClass());
	}

	@Test
	public void withContextAnswersFromIt() throws Exception {
		final Object bean = new Object();
		// This context returns the same bean for any class, so getting it back for StringBuilder
		// shows the singleton asked the context instead of creating one itself.
		BeanContextBean.getInstance().setBeanContext(new BeanContext() {
			public Object getBean(String beanName) {
				return "named".equals(beanName) ? bean : null;
			}

			public Object createBean(Class clazz) {
				return bean;
			}
		});
		assertSame(bean, BeanContextBean.getInstance().getBean("named"));
		assertSame(bean, BeanContextBean.getInstance().createBean(StringBuilder.class));
	}
}
