/*
 * Kinds of attachment an item can carry. Each kind holds the name of the style node child used to
 * style its icon.
 */
package eu.pelravex.vas.items.sections.details.attachment;

public enum AttachmentType {
    STATIC_CONTENT_PICTURE("StaticImage"),
    OUTER_SERVER_PICTURE("OuterServerImage"),
    RTSP_FILM("RtspMovie"),
    LINK_FILM("LinkFilm"),
    WEB_SITE("WebSite");

    private String stylerName;

    AttachmentType(String stylerName) {
        this.stylerName = stylerName;
    }

    public String getStylerName() {
        return stylerName;
    }
}
