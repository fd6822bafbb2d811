/*
 * Carries the values CommentButtonMode tests: title and text part modes, permissions and the
 * comment id. A null id allows only adding; a non-null id allows editing or deleting. Three
 * getters are package-private.
 */
package eu.pelravex.vas.comments;

public class CommentState {

	private CommentPartMode titleMode;
	private CommentPartMode textMode;
	private CommentPermissions permissions;
	private Long commentId;

	CommentPartMode getTitleMode() {
		return titleMode;
	}

	CommentPartMode getTextMode() {
		return textMode;
	}

	CommentPermissions getPermissions() {
		return permissions;
	}

	public Long getCommentId() {
		return commentId;
	}
}
