/*
 * Adapts a Simple XML Serializer to Retrofit's Converter. Response bodies are read into the
 * requested class. Request objects are written as UTF-8 XML bytes, logged through
 * ServerSettingsStore and sent as application/xml.
 */
package eu.pelravex.vas.communication.model;

import eu.pelravex.vas.communication.ServerSettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import org.simpleframework.xml.Serializer;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class RetrofitXmlConverter implements Converter {
	private final Serializer serializer;

	public RetrofitXmlConverter(Serializer serializer) {
		this.serializer = serializer;
	}

	@Override
	public Object fromBody(TypedInput body, Type type) throws ConversionException {
		try {
			// The cast assumes a plain Class. A different Type, like any read error, surfaces as a
			// ConversionException.
			return serializer.read((Class<?>) type, body.in());
		} catch (Exception e) {
			throw new ConversionException(e);
		}
	}

	@Override
	public TypedOutput toBody(Object object) {
		OutputStreamWriter writer = null;
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			writer = new OutputStreamWriter(stream, "UTF-8");
			serializer.write(object, writer);
			// Flushing before taking the bytes ensures that characters still buffered in the
			// writer reach the body.
			writer.flush();
			byte[] bytes = stream.toByteArray();
			ServerSettingsStore.logRequest(new String(bytes));
			return new TypedByteArray("application/xml; charset=UTF-8", bytes);
		} catch (Exception e) {
			// toBody declares no checked exception, so serialization failures are rethrown as
			// AssertionError.
			throw new AssertionError(e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException closeException) {
					throw new AssertionError(closeException);
				}
			}
		}
	}
}
