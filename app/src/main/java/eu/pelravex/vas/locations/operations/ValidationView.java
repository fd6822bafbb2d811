/*
 * Display callbacks that ValidationResultHandler drives for each validation status.
 */
package eu.pelravex.vas.locations.operations;

import java.util.List;

public interface ValidationView {

    public void showMessage(String title, String content);

    public void showMessages(List<String> contents, String title);

    public void showSuccess();

}
