/*
 * Declares one conversion step from one event type to another.
 */
package eu.pelravex.android;

/**
 * Turns one event into another; implementations here may return null or the input itself.
 */
public interface Converter<FromEvent, ResultEvent> {
	ResultEvent convert(FromEvent event);
}
