package eu.pelravex.vas.model.convert;

import java.lang.reflect.Field;

/**
 * Converts values between the local type of a field and the type
 * that is written to and read from XML.
 */
public interface ValueConverter<LocalType, RemoteType> {
    /**
     * Converts the local value to the value that is written.
     *
     * @return the value that is to be written
     */
    RemoteType toRemote(LocalType value);

    /**
     * Converts the read value to the local value of the given field.
     *
     * @return the local object that represents the read value
     */
    LocalType toLocal(RemoteType value, Field field);

    /**
     * Unchecked, so converters can report a failed conversion without declaring it. The cause is
     * kept.
     */
    public class ConversionException2 extends RuntimeException {
        public ConversionException2(String msg, Throwable t) {
            super(msg, t);
        }
    }
}
