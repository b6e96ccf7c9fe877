/*
 * Declares how beans are looked up by name and created from classes.
 */
package com.quararex.toolkit.common.bean;

public interface BeanContext
{
    public Object getBean(String beanName);

    public Object createBean(Class clazz) throws Exception;
}
