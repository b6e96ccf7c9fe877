/*
 * Declares reflective operations for instantiating types and for reading, writing and walking an
 * object's fields.
 */
package com.quararex.toolkit.common.bean;

import java.lang.reflect.Field;

public interface ReflectionProvider {
	Object newInstance(Class type);

	void visitSerializableFields(Object object, Visitor visitor);

	void writeField(Object object, String fieldName, Object value, Class definedInCls);

	void invokeMethod(Object object, String fieldName, Object value, Class definedInCls);

	Class getFieldType(Object object, String fieldName, Class definedInCls);

	boolean fieldDefinedInClass(String fieldName, Class type);

	Field getField(Class definedInCls, String fieldName);

	/**
	 * Callback receiving a field's name, type, declaring class and value during
	 * visitSerializableFields.
	 */
	public interface Visitor {
		void visit(String fieldName, Class type, Class definedIn, Object value);
	}
}
