/*
 * Tracks, as a small state machine, an edge phase started by onDragEdge(true) and decides through
 * isNavigable whether the gallery may change items. Position updates feed onSelectionChanged: -1
 * counts as the border, the recorded edgeIndex as a return to the edge, and any other position as
 * moving elsewhere.
 */
package eu.pelravex.vas.gallery.fullscreen;

public class GalleryState {

	enum State {
		ON_IMAGE, ON_EDGE_OUT, ON_EDGE_IN, ON_BORDER_OUT, ON_BORDER_IN, ON_OTHER
	}

	private int itemCount;

	private State state = State.ON_IMAGE;

	private int edgeIndex = -1;
	private int firstVisible = -1;
	private int lastVisible = -1;

	public void moveToEdgeOut() {

		if (state == State.ON_IMAGE) {
			state = State.ON_EDGE_OUT;
			edgeIndex = firstVisible;
		}
	}

	public void onSelectionChanged(int position) {
		if (position == -1) {
			onBorderReached();
		} else if (position == edgeIndex) {
			onEdgeIn();
		} else {
			moveToOther();
		}
	}

	public void onVisibleRangeChanged(int first, int last) {
		if (first == edgeIndex && lastVisible == edgeIndex && state == State.ON_EDGE_IN) {
			state = State.ON_IMAGE;
		}
		if (firstVisible != first) {
			firstVisible = first;
			onSelectionChanged(first);

		} else if (lastVisible != last) {
			onSelectionChanged(last);
			lastVisible = last;

		}

	}

	public void onDragEdge(boolean onEdge) {
		if (onEdge) {
			moveToEdgeOut();
		} else {
			resetEdgeIn();
		}
	}

	public void resetEdgeIn() {
		if (state == State.ON_EDGE_IN) {
			state = State.ON_IMAGE;
		}
	}

	public void onFirstPositionChanged(int first) {
		if (firstVisible != first) {
			onSelectionChanged(first);
		}
		firstVisible = first;
	}

	public void onBorderReached() {
		if (state == State.ON_EDGE_OUT) {
			state = State.ON_BORDER_OUT;
		}
		if (state == State.ON_OTHER) {
			state = State.ON_BORDER_IN;
		}
	}

	public void onLastPositionChanged(int last) {
		if (lastVisible != last) {
			onSelectionChanged(last);
		}
	}

	public void moveToOther() {
		if (state == State.ON_EDGE_OUT || state == State.ON_BORDER_OUT) {
			state = State.ON_OTHER;
		}
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void onEdgeIn() {
		if (state == State.ON_EDGE_IN) {
			state = State.ON_IMAGE;
		}
		if (state != State.ON_IMAGE) {
			// Any state other than ON_IMAGE and ON_EDGE_IN becomes ON_EDGE_IN, while ON_EDGE_IN
			// itself settles to ON_IMAGE.
			state = State.ON_EDGE_IN;
		}

	}

	public boolean isNavigable() {
		// With 3 items, after onDragEdge(true) a selection of -1 gives ON_BORDER_OUT (not
		// navigable), another position gives ON_OTHER, and -1 again gives ON_BORDER_IN
		// (navigable).
		return itemCount > 1
				&& (state == State.ON_IMAGE || state == State.ON_EDGE_IN || state == State.ON_BORDER_IN);
	}

	public void resetToImage() {
		state = State.ON_IMAGE;

	}
}
