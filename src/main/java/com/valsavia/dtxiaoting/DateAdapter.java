/*
 * Converts Date values to epoch milliseconds and back for any class assignable to Date;
 * deserialize expects the stored value to be a Long.
 */
package com.valsavia.dtxiaoting;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements ValueSerializer, ValueDeserializer{


	@Override
	public final boolean supports(Class<?> cls){
		return Date.class.isAssignableFrom(cls);
	}

	@Override
	public final Object serialize(Object obj) {
		return ((Date)obj).getTime();
	}

	@Override
	public final Object deserialize(Object val,Type type){
		return new Date(((Long)val).longValue());
	}
}
