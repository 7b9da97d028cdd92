/*
 * Abstract hook that consumes a value from a Gson JsonReader, with a single shared static
 * instance.
 */
package com.valsavia.dtxiaoting;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class ValueWriter {

	public abstract void write(JsonReader reader) throws IOException;

	public static ValueWriter instance;
}
