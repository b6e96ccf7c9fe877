/*
 * Supplies a base for a runnable program whose subclass gives the Spring XML locations, an
 * application config and the doRun body. The static main reads project.mainClass, turns
 * project.home and project.output into absolute paths, sets up log4j, then creates that class
 * reflectively, hands it the args and calls run. Run starts a ShutdownServer and calls waitForRun
 * on it before setUp and doRun, while runInContainer runs setUp then doRun on a daemon thread
 * without that server. SetUp installs a global BeanContext and a process-wide BeanUtilsBean that
 * rewrites String property values. It then builds the Spring context, autowires this instance by
 * name and finally calls init on the config. The factory field is shared: once set, every bean
 * lookup goes through it, and if it is set before setUp, no XML context is built.
 */
package com.quararex.toolkit.common.runtime;

import com.quararex.toolkit.common.bean.BeanContext;
import com.quararex.toolkit.common.bean.BeanContextBean;
import com.quararex.toolkit.common.bean.config.ConfigUtil;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtilsBean;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.util.Log4jConfigurer;
import org.springframework.util.SystemPropertyUtils;

public abstract class Application<T extends ApplicationConfig> implements Runnable {

	private static Logger logger = Logger.getLogger(Application.class);

	/**
	 * Filled lazily from the context by getBeanFactory; a subclass that assigns it before setUp
	 * makes setUp skip building the XML context.
	 */
	protected AutowireCapableBeanFactory factory;

	private AbstractApplicationContext context;

	private BeanContext beanContext;

	private String[] args;

	
	protected abstract String[] getConfigLocations();

	public String[] getArgs() {
		return args;
	}

	public void setArgs(String[] args) {
		this.args = args;
	}

	public BeanContext getBeanContext() {
		return beanContext;
	}

	public abstract T getApplicationConfig();

	/**
	 * Autowires by name without a dependency check, and needs a factory, so it belongs after setUp
	 * or after a subclass has set factory.
	 */
	public <V> V createBean(Class<V> clazz) {
		return (V) this.getBeanFactory().autowire(clazz, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	/**
	 * Caches the context's factory on first use; null until setUp has created the context unless a
	 * subclass assigned factory first.
	 */
	private AutowireCapableBeanFactory getBeanFactory(){
	 
		if(factory == null && context != null)
			 factory  = context.getAutowireCapableBeanFactory();
		return factory;
	}
	public void autowireBean(Object object) {
		this.getBeanFactory().autowireBeanProperties(object,
				AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	/**
	 * Each property defaults to "." when unset, has ${...} placeholders resolved from system
	 * properties, and is stored back as an absolute path. For example, with an unset project.home
	 * and working directory /opt/app, it becomes "/opt/app/.". The method is static so main can
	 * run it before any instance exists.
	 */
	protected static void setUpSystemProperties() {

		File projectHome = new File(SystemPropertyUtils.resolvePlaceholders(System.getProperty("project.home",".")));
		System.setProperty("project.home", projectHome.getAbsolutePath());

		File projectOut = new File(SystemPropertyUtils.resolvePlaceholders(System.getProperty("project.output",".")));
		System.setProperty("project.output", projectOut.getAbsolutePath());

	}
   
	public void setUp() throws Exception {

		logger.warn(this.getClass() + "  startup..");

		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				logger.warn(Application.this.getClass() + "  shutdown..");
			}
		});

		setUpSystemProperties();
		// Asks getBeanFactory at call time, so lookups work once the context is built later in
		// setUp; before that getBean returns null.
		beanContext = new BeanContext() {
			public Object getBean(String beanName) {
				if (getBeanFactory() != null)
					return getBeanFactory().getBean(beanName);
				else
					return null;
			}

			public Object createBean(Class clazz) throws Exception {
				// The instanceof test is false for a null factory, so createBean returns null
				// then; unlike the outer createBean it autowires with a dependency check.
				if (getBeanFactory() instanceof AutowireCapableBeanFactory) {
					  return getBeanFactory().autowire(clazz,
								AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, true);
				}
				return null;
			}
		};

		// 添加全局的BeanContext
		BeanContextBean.getInstance().setBeanContext(beanContext);

		// 添加配置过滤
		BeanUtilsBean.setInstance(new BeanUtilsBean(new ConvertUtilsBean(),
				new PropertyUtilsBean()) {
			// Only String values are rewritten. A property with no descriptor, or one that raises
			// NoSuchMethodException, is skipped without being set. Enum types take the constant of
			// that exact name, and Enum.valueOf throws for an unknown name.
			public void setProperty(Object bean, String name, Object value)
					throws IllegalAccessException, InvocationTargetException {

				// 过滤配置
				if (value instanceof String) {
				  
					PropertyDescriptor descriptor = null;
					try {
						descriptor = getPropertyUtils()
								.getPropertyDescriptor(bean, name);
						if (descriptor == null) {
							return;
						}
						
						if (descriptor.getPropertyType().isEnum()) {
							 Class<Enum> clazz = (Class<Enum>) descriptor.getPropertyType();
							 value = Enum.valueOf(clazz, (String)value);
						}else{
							Object temp = null;
						try {
						   temp = ConfigUtil.filter((String) value, beanContext);
						}catch (Exception e) {
						}
						
						// A null result or an exception from the BeanContext-aware filter falls
						// back to the plain filter.
						if(temp == null)
						  temp = ConfigUtil.filter((String) value);
						
						value = temp;
						}
						
					} catch (NoSuchMethodException e) {
						return;
					}
					
				}
				super.setProperty(bean, name, value);
			}
		});

		
		// The context is created unrefreshed, then refreshed explicitly.
		if(getConfigLocations() != null && factory == null){
		this.context = new ClassPathXmlApplicationContext(
				getConfigLocations(),false);
		context.refresh();
				
		// The factory is handed over before autowireBean(this) injects properties.
		if (this instanceof BeanFactoryAware) {
			BeanFactoryAware aware = (BeanFactoryAware) this;
			aware.setBeanFactory(getBeanFactory());
		}
		
		autowireBean(this);
		}
		// Init runs last, after this instance has been autowired.
		if(getApplicationConfig() != null) this.getApplicationConfig().init();
		
	}
	
	public abstract void doRun();

	/**
	 * Application.name defaults to the simple class name. Exceptions are logged and printed, not
	 * rethrown, so run always returns normally.
	 */
	public void run() {
		try {
			
			//注册close回调
			String applicationName = System.getProperty("application.name",this.getClass().getSimpleName());
			ShutdownServer server = new ShutdownServer(applicationName);
			server.init();
			server.start();
			server.waitForRun();
			
			setUp();
			doRun();
		} catch (Exception e) {
			  logger.error("run application error",e);
			  e.printStackTrace();
		 } 		
	}
	
	/**
	 * Returns at once; the daemon thread does not keep the JVM alive.
	 */
	public void runInContainer(){
		Thread thread = new Thread(){
			{
				setName(Application.this.getClass() + "_application");
				setDaemon(true);
			}
			public void run(){
				try {
					setUp();
					doRun();
				} catch (Exception e) {
					logger.error("run application error",e);
					 e.printStackTrace();
				} 
			}
		};
		thread.start();
	}

	
	public static void main(String[] args) {
		String mainClass = System.getProperty(ApplicationConfig.PROJECT_MAINCLASS);
		
		// Must run before the log4j path is filtered so that ${project.home} in it is already
		// absolute.
		setUpSystemProperties();
		
	    String log4jConf = System.getProperty("log4j.conf","${project.home}/conf/log4j.xml");
	    log4jConf = ConfigUtil.filter(log4jConf,System.getProperties());
	    try {
			// The file is rechecked for changes every 60000 ms.
			Log4jConfigurer.initLogging(log4jConf,60000L);
		} catch (FileNotFoundException e1) {
			String needLog4j = System.getProperty("log4j","false");
			// Boolean.valueOf accepts "true" in any case; any other value only prints a notice and
			// continues without log4j.
			if(Boolean.valueOf(needLog4j)){
				System.out.println("log4jConf not found:" + log4jConf + ", system exit");
				System.exit(-1);
			}
			else{
				System.out.println("log4jConf not found:" + log4jConf);
			}
		}
		
		if(StringUtils.isEmpty(mainClass)){
			logger.error("application main class is null,pls set System property such as \"-Dproject.mainClass=mainClass\"");
			System.out.println("application main class is null,pls set System property such as \"-Dproject.mainClass=mainClass\"");
			System.exit(-1);
		}
		else {
            try {
            	logger.info("starting run application with main class :" + mainClass);
            	// Needs an accessible no-argument constructor; a class that is not an Application
            	// fails the cast and is logged below.
            	Application app =  (Application) Class.forName(mainClass).newInstance();
            	app.setArgs(args);
				app.run();
			} catch (Exception e) {
					logger.error("run application error with " + mainClass,e);
					e.printStackTrace();
			}
		}
	}
}
