/*
 * Decides which comment action a button offers for a CommentState. As a ResponsibilityChain
 * responsibility, each constant tests the state and supplies the string resource id for the button
 * title. The constants are declared in the order ADD, EDIT, DELETE, NONE. NONE matches every
 * state, so when they are tried in declaration order it ends up as the fallback.
 */
package eu.pelravex.vas.comments;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.logic.ResponsibilityChain;

public enum CommentButtonMode implements ResponsibilityChain.Responsibility<CommentState> {
	ADD_COMMENT {

		@Override
		public boolean matchResponsibility(CommentState state) {
			// Adding applies only when there is no comment id, at least one of title or text is
			// not FORBIDDEN, and adding is permitted. For example, both parts FORBIDDEN gives
			// false even with the permission.
			return state.getCommentId() == null && (state.getTitleMode() != CommentPartMode.FORBIDDEN || state.getTextMode() != CommentPartMode.FORBIDDEN) && state.getPermissions().getCanAdd();
		}

		@Override
		public int getButtonTitleId() {
			return StringIds.comment_add;
		}
	},
	EDIT_COMMENT {

		@Override
		public boolean matchResponsibility(CommentState state) {
			return state.getPermissions().getCanEdit() && state.getCommentId() != null;
		}

		@Override
		public int getButtonTitleId() {
			return StringIds.comment_edit;
		}
	},
	DELETE_COMMENT {

		@Override
		public boolean matchResponsibility(CommentState state) {
			return state.getPermissions().getCanDelete() && state.getCommentId() != null;
		}

		@Override
		public int getButtonTitleId() {
			return StringIds.comment_delete;
		}
	},
	NONE {

		@Override
		public boolean matchResponsibility(CommentState state) {
			return true;
		}

		@Override
		public int getButtonTitleId() {
			return 0;
		}
	};

	public abstract int getButtonTitleId();
}
