/*
 * Reflection helpers that read and write fields and invoke methods by name, including private
 * members declared in superclasses. findField and findMethod climb the class hierarchy recursively
 * and make each hit accessible, and the public methods call them before get, set or invoke.
 */
package com.lorvatia.font.editor.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
	
	public static Object invokeStaticMethod(
			Class cls, String methodName, Class[] parameterTypes, Object[] args) 
			throws IllegalAccessException, NoSuchMethodException,InvocationTargetException {

		// Searches cls and then its superclasses; parameterTypes must match the declared types
		// exactly, since getDeclaredMethod does no widening or boxing.
		Method m = findMethod(cls, methodName, parameterTypes);
		
		m.setAccessible(true);
		return  m.invoke(null, args);		 
	}
	
	public static Object getFieldValue(Object entry,String fieldName)
			throws IllegalAccessException, NoSuchFieldException{
		Field f = findField(entry.getClass(), fieldName);
		f.setAccessible(true);
		return f.get(entry);
	}
	
	public static Object invokeMethod(Object entry, String methodName, Class[] parameterTypes, Object[] args)
			throws IllegalAccessException, NoSuchMethodException,InvocationTargetException {

		Method m = findMethod(entry.getClass() , methodName,parameterTypes);
		m.setAccessible(true);
		return  m.invoke(entry, args);
		
	}
	private static Field findField(Class cls, String name) throws NoSuchFieldException {
		// Reached after the search passes Object, so an absent member ends the recursion with this
		// exception.
		if (cls == null) {
			throw new NoSuchFieldException(" No such method ! ");
		}
        Field field;
		try {
			field = cls.getDeclaredField(name);
			field.setAccessible(true);
		} catch(NoSuchFieldException ex) {
			// Looks in the superclass next, so a subclass field hides a same-named one higher up
			// because it is found first.
			field = findField(cls.getSuperclass(), name);
		}
		return field;
	}
	
	private static Method findMethod(Class cls, String name, Class[] parameterTypes) throws NoSuchMethodException{
		if (cls == null) {
			throw new NoSuchMethodException(" No such method ! ");
		}
        Method method;
		try {
			method = cls.getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
		} catch(NoSuchMethodException ex) {
			method = findMethod(cls.getSuperclass(), name, parameterTypes);
		}
		return method;
	}
	
	public static void setFieldValue(Object obj, String name, Object value)
		throws IllegalAccessException, NoSuchFieldException{
		Field field = findField(obj.getClass() , name);
		field.setAccessible(true);
		field.set(obj, value);
	}

}
