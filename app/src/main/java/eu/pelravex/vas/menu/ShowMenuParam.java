package eu.pelravex.vas.menu;

import eu.pelravex.vas.actions.AppIdParam;

/**
 * {@link AppIdParam} rozszerzony o parametr reprezentujący identyfikator menu, do którego w danej aplikacji ma nastąpić
 * przejście.
 * 
 */
public interface ShowMenuParam extends AppIdParam {

	/**
	 * Pobiera identyfikator menu, do którego w danej aplikacji ma nastąpić przejście.
	 * 
	 * @return identyfikator menu, do którego w danej aplikacji ma nastąpić przejście
	 */
	String getMenuId();

}
