/*
 * Checks both forms of ConfigUtil.filter: placeholder expansion against given Properties, and
 * lookup of a whole-value reference through a BeanContext.
 */
package com.quararex.toolkit.common.bean.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

import com.quararex.toolkit.common.bean.BeanContext;

public class ConfigUtilTest {

	@Test
	public void expandsKnownKeysAndKeepsUnknownOnes() {
		Properties properties = new Properties();
		properties.setProperty("project.home", "/opt/app");
		// The known key expands, and ${missing} stays as written instead of failing, because the
		// helper is built to ignore placeholders it cannot resolve.
		assertEquals("/opt/app/conf/${missing}.xml", ConfigUtil.filter("${project.home}/conf/${missing}.xml", properties));
	}

	@Test
	public void resolvesOnlyAWholeReferenceToABean() {
		final Object dataSource = new Object();
		BeanContext context = new BeanContext() {
			public Object getBean(String beanName) {
				return Collections.singletonMap("dataSource", dataSource).get(beanName);
			}

			public Object createBean(Class clazz) {
				return null;
			}
		};
		assertSame(dataSource, ConfigUtil.filter("${dataSource}", context));
		// Trailing text makes the whole-string match fail, so the result is null rather than the
		// bean.
		assertNull(ConfigUtil.filter("${dataSource}/logs", context));
	}
}
