package eu.pelravex.vas.ui;

/**
 * Interfejs do przyjmowania danych.
 * 
 */
public interface Consumer<T> {
	/**
	 * Metoda akceptująca zadany obiekt.
	 */
	public void accept(T data);
}
