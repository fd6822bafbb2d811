/*
 * Holds three flags, exposed only through getters, saying whether a comment may be deleted, added
 * or edited.
 */
package eu.pelravex.vas.comments;

public class CommentPermissions {

	private boolean canDelete;
	private boolean canAdd;
	private boolean canEdit;

	public boolean getCanDelete() {
		return canDelete;
	}

	public boolean getCanAdd() {
		return canAdd;
	}

	public boolean getCanEdit() {
		return canEdit;
	}
}
