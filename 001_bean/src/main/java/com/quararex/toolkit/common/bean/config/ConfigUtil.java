package com.quararex.toolkit.common.bean.config;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.PropertyPlaceholderHelper;

import com.quararex.toolkit.common.bean.BeanContext;

/**
 * Filters configuration values: expands ${key} placeholders, or resolves a whole ${name} to a bean.
 */
public class ConfigUtil {

	private static final PropertyPlaceholderHelper helper = new PropertyPlaceholderHelper("${", "}", null, true);

	private static final Pattern BEAN_REFERENCE = Pattern.compile("\\$\\{([^${}]+)\\}");

	/**
	 * Each ${key} becomes that property's value; a key with no value stays as written.
	 */
	public static String filter(String value, Properties properties) {
		return helper.replacePlaceholders(value, properties);
	}

	/**
	 * The same against the system properties.
	 */
	public static String filter(String value) {
		return filter(value, System.getProperties());
	}

	/**
	 * The bean that the context gives when the whole value is one ${name}; otherwise null.
	 */
	public static Object filter(String value, BeanContext context) {
		Matcher matcher = BEAN_REFERENCE.matcher(value);
		return matcher.matches() ? context.getBean(matcher.group(1)) : null;
	}
}
