package eu.pelravex.vas.ui;

/**
 * Komponent, który przyjmuje argument i zwraca wynik tego samego typu.
 * 
 */
public interface SelfTransformer<T> extends Transformer<T, T> {
	
}
