/*
 * Menu feature entry: a FeatureItem plus its group id and an action type with parameters. These
 * are filled from the GroupID, ActionType and ActionParams columns or restored from a Parcel. The
 * feature serves as its own ActionDescriptor, and getAction lazily wraps it in an ActionParamPair.
 * In the parcel the FeatureItem fields come first, then group id, action type and params, and the
 * Parcel constructor must read them in exactly that order.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.Map;

public class Feature extends FeatureItem implements ActionDescriptor {

    public static final Parcelable.Creator<Feature> CREATOR = new GenericParcelableCreator<Feature>(Feature.class);

    /**
     * Not written to the parcel; getAction rebuilds it on demand after unparcelling.
     */
    private TypedActionResult action;
    @Column(name = "GroupID")
    private long groupId;
    @Column(name = "ActionType", converter = EnumConverter.class)
    private ActionType actionType;
    @Column(name = "ActionParams")
    private Map<String, Object> actionParams;

    public Feature() {
    }

    public Feature(Parcel in) {
        super(in);
        groupId = in.readLong();
        actionType = ParcelUtils.readEnum(ActionType.class, in);
        actionParams = ParcelUtils.readBundleMap(in);
    }

    public TypedActionResult getAction() {
        // Built on the first call and cached for later calls.
        if (action == null) {
            action = new ActionParamPair(this);
        }
        return action;
    }

    public long getGroupId() {
        return groupId;
    }

    @Override
    public ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> getParams() {
        return actionParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same order the Parcel constructor reads: group id, action type, params.
        dest.writeLong(groupId);
        ParcelUtils.writeEnum(actionType, dest);
        ParcelUtils.writeBundleMap(actionParams, dest);
    }

}
