package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

/**
 * Contains an ordered collection of {@link Category}'s which represents current category path. Encapsulates the logic
 * of <i>backToRoot</i> and <i>onBack</i> actions.
 */
public class CategoriesPath {

	/**
	 * The root category is never on the stack, so an empty stack means the current category is the
	 * root.
	 */
	private Category rootCategory;
	private Stack<Category> stack = new Stack<>();
	private CategoryChangeListener listener = null;

	/**
	 * A null listener becomes a no-op one, so notifications need no null check. A null root gets a
	 * default root with id -1. The saver is registered under its class name, and a restore
	 * replaces both the stack and the root.
	 */
	public CategoriesPath(CategoryChangeListener listener, StateRegistry restorableRegistry, Category defaultRootCategory) {
		this.listener = listener == null ? new NoOpCategoryListener() : listener;
		setRoot(defaultRootCategory);
		restorableRegistry.register(CategoriesPathStateSaver.class.getName(), new CategoriesPathStateSaver());
	}

	/**
	 * Clamps n to the stack size, so asking for too many pops empties the stack without throwing.
	 * Zero or a negative n pops nothing.
	 */
	private void pop(int n) {
		if (n > stack.size()) {
			// trying to pop more elements than we have
			// normalize by setting correct amount to remove
			n = stack.size();
		}
		for (int i = 0; i < n; i++) {
			stack.pop();
		}
	}

	/**
	 * Categories are compared with the root by id, and a match is skipped. The listener is not
	 * notified.
	 */
	private void pushAll(List<Category> categories) {
		for (Category category : categories) {
			// the root category is never kept on the stack
			if (rootCategory.getId() != category.getId()) {
				stack.add(category);
			}
		}
	}

	private void setRoot(Category _root) {
		if (_root == null) {
			createRoot();
		} else {
			rootCategory = _root;
		}
	}

	/**
	 * Precondition: a category with the same id is on the stack, otherwise Stack.pop throws once
	 * the stack is empty. It pops down to and including that category, then pushes the given
	 * instance and notifies. Example: [A, B, C] with B gives [A, B].
	 */
	private void popUntil(Category category) {
		Category c;
		do {
			c = stack.pop();
		} while (c.getId() != category.getId());
		push(category);
	}

	/**
	 * Id -1 matches the root check in navigate and the null-id mapping in Category.
	 */
	private void createRoot() {
		rootCategory = new Category(-1L, ResourceUtils.getString(StringIds.categories_root_category), null);
	}

	private Category currentCategory() {
		return this.isAtRoot() ? rootCategory : stack.lastElement();
	}

	/**
	 * Drops any custom root given to the constructor and does not notify the listener.
	 */
	public void reset() {
		stack.clear();
		createRoot();
	}

	/**
	 * Removes at most n top elements of the stack and pushes given <code>Category</code>s, skipping the root category. Does not
	 * notify the listener.
	 * @param n number of elements to remove before pushing given categories
	 * @param newElements categories to push on the stack
	 */
	public void replaceTop(int n, List<Category> newElements) {
		pop(n);
		pushAll(newElements);
	}

	/**
	 * Adds given {@link Category} to the stack.
	 * Notifies {@link CategoryChangeListener} about category change.
	 * @param c category to add to the stack
	 */
	public void push(Category c) {
		stack.add(c);
		this.listener.onCategoryChanged(c);
	}

	/**
	 * Navigates to given {@link Category}. A <code>null</code> category or one with id -1 leads to the root.
	 * If the category is already in the stack, all elements ahead of it are removed. Notifies {@link CategoryChangeListener}
	 * about category change.
	 * @param category category to add (or navigate to)
	 * @see #contains(Category)
	 */
	public void navigate(Category category) {
		// Id -1 is the id createRoot gives the default root.
		if (category == null || category.getId() == -1L) {
			goToRoot();
		} else if (this.contains(category)) {
			popUntil(category);
		} else {
			this.push(category);
		}
	}

	/**
	 * Navigates one level <b>backward</b> - it removes at most 1 element from the stack.
	 * @return whether it really was possible to go back - it's <code>false</code> when currently we are at root level
	 */
	public boolean goBack() {
		// After a pop, the listener gets the new current category, which is the root if the stack
		// became empty.
		boolean shouldClose = this.isAtRoot();
		if (!shouldClose) {
			stack.pop();
			this.listener.onCategoryChanged(currentCategory());
		}
		return !shouldClose;
	}

	public int depth() {
		return stack.size();
	}

	public boolean contains(Category category) {
		return stack.contains(category);
	}

	/**
	 * Clears the stack and notifies the listener, unless already at the root level.
	 * @see #clearToRoot()
	 */
	public void goToRoot() {
		// No notification when already at the root; clearToRoot always notifies.
		if (!isAtRoot()) {
			clearToRoot();
		}
	}

	/**
	 * Removes all entries from the stack.
	 * Notifies {@link CategoryChangeListener} that <em>current category</em> changed to the <em>root category</em>
	 */
	public void clearToRoot() {
		stack.clear();
		this.listener.onCategoryChanged(rootCategory);
	}

	public boolean isAtRoot() {
		return stack.isEmpty();
	}

	public long getCurrentCategoryId() {
		return currentCategory().getId();
	}

	/**
	 * A copy of the stack, so callers cannot change the path; the root is never part of it.
	 */
	public List<Category> getPath() {
		return new ArrayList<>(stack);
	}

	/* Internal classes */

	private static class NoOpCategoryListener implements CategoryChangeListener {

		@Override
		public void onCategoryChanged(Category category) {
			// no operation
		}
	}

	/**
	 * Restoring replaces the state directly and notifies no listener.
	 */
	private class CategoriesPathStateSaver implements Restorable {

		public void restoreState(SavedState state) {
			stack = state.stack;
			rootCategory = state.rootCategory;
		}

		@Override
		public void restore(Object state) {
			this.restoreState((SavedState) state);
		}

		public SavedState saveState() {
			return new SavedState(stack, rootCategory);
		}

		@Override
		public Object save() {
			return saveState();
		}
	}

	/* Internal saved state */

	private static class SavedState implements Parcelable {

		public static final Parcelable.Creator<SavedState> CREATOR = new GenericParcelableCreator<>(SavedState.class);
		private Stack<Category> stack;
		private Category rootCategory;

		/**
		 * Read order (category list, then root) must match writeToParcel.
		 */
		public SavedState(Parcel in) {
			stack = ParcelUtils.readParcelableCollection(new Stack<Category>(), in, Category.CREATOR);
			rootCategory = in.readParcelable(Category.class.getClassLoader());
		}

		private SavedState(Stack<Category> stack, Category root) {
			this.stack = stack;
			this.rootCategory = root;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The raw Collection cast lets the Stack<Category> be passed to writeList.
			ParcelUtils.writeList((Collection) stack, out);
			out.writeParcelable(rootCategory, flags);
		}
	}
}
