/*
 * Tile from the server with grid bounds XFrom, XTo, YFrom and YTo plus a content map, exposed for
 * layout through TileSpec. Position is the from corner, and each size is the to bound minus the
 * from bound. The parcel holds the ItemWithAction fields, then the four bounds and the content
 * map, and the Parcel constructor reads them back in the same order.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.form.tile.TileSpec;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.ItemWithAction;

import java.util.Map;

/**
 * Class used to store tile data from server.
 */
public class Tile extends ItemWithAction implements TileSpec {

    public static final Parcelable.Creator<Tile> CREATOR = new GenericParcelableCreator<Tile>(Tile.class);

    @Column(name = "XFrom")
    private int xFrom;

    @Column(name = "XTo")
    private int xTo;

    @Column(name = "YFrom")
    private int yFrom;

    @Column(name = "YTo")
    private int yTo;

    @Column(name = "Content")
    private Map<String, Object> content;

    public Tile() {
    }

    public Tile(final Parcel in) {
        super(in);
        xFrom = in.readInt();
        xTo = in.readInt();
        yFrom = in.readInt();
        yTo = in.readInt();
        content = ParcelUtils.readBundleMap(in);
    }

    @Override
    public int getWidth() {
        // Example: XFrom 1 and XTo 3 give width 2. Nothing checks the order of the bounds, so XTo
        // below XFrom yields a negative width.
        return xTo - xFrom;
    }

    public void setXFrom(int xFrom) {
        this.xFrom = xFrom;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    @Override
    public int getHeight() {
        // Same rule as the width: YFrom 0 and YTo 2 give height 2.
        return yTo - yFrom;
    }

    /**
     * Each setter changes a single bound, so size changes with it: with XFrom 1, setting XTo from
     * 3 to 4 widens the tile from 2 to 3.
     */
    public void setXTo(int xTo) {
        this.xTo = xTo;
    }

    @Override
    public int getX() {
        return xFrom;
    }

    public void setYFrom(int yFrom) {
        this.yFrom = yFrom;
    }

    @Override
    public int getY() {
        return yFrom;
    }

    public void setYTo(int yTo) {
        this.yTo = yTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the order the Parcel constructor reads: xFrom, xTo, yFrom, yTo, then the
        // content map.
        dest.writeInt(xFrom);
        dest.writeInt(xTo);
        dest.writeInt(yFrom);
        dest.writeInt(yTo);
        ParcelUtils.writeBundleMap(content, dest);
    }
}
