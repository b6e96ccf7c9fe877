/*
 * Holds the delegate in a static field shared by all callers; until setBeanContext supplies one,
 * getBean returns null rather than failing.
 */
package com.quararex.toolkit.common.bean;

/**
 * Singleton that delegates to the configured <code>BeanContext</code>;
 * without one, beans are created by reflection.
 */
public class BeanContextBean implements BeanContext
{
    public BeanContext getBeanContext()
    {
        return context;
    }

    /**
     * Writes the static field, so the new context affects every holder of getInstance, including
     * references obtained earlier.
     */
    public void setBeanContext(BeanContext context)
    {
        BeanContextBean.context = context;
    }

    public static BeanContextBean getInstance()
    {
        return instance;
    }

    private BeanContextBean()
    {
    }

    public Object getBean(String beanName)
    {
        if (context != null)
        {
            return context.getBean(beanName);
        }
        return null;
    }

    public Object createBean(Class clazz) throws Exception
    {
        if (context != null)
        {
            return context.createBean(clazz);
        } else
        {
            // Class.newInstance needs an accessible no-argument constructor, and any exception
            // from that constructor propagates to the caller.
            return clazz.newInstance();
        }
    }

    private static BeanContextBean instance = new BeanContextBean();
    private static BeanContext context;
}
