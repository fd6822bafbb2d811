package eu.pelravex.vas.ui;

import eu.pelravex.form.StyledFormView;

/**
 * Komponent formularza przyjmujący dane.
 * 
 * @see Consumer
 */
public interface Receiver<T> extends StyledFormView, Consumer<T> {

}
