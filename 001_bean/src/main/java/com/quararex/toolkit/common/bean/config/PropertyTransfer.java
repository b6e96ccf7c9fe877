package com.quararex.toolkit.common.bean.config;

/**
 * 属性值转换接口，用于本地配置转换成对象属性值。
 */
public interface PropertyTransfer<T> {
	/**
	 * 从字符串转成指定的对象类型
	 * 
	 * @param value
	 *            配置值
	 * @return 值
	 */
	T transfer(String value);
}
