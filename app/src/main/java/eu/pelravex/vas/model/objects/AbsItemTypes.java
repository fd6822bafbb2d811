/*
 * Turns a flat "Sections" table into a tree grouped by type id. Top-level sections are stored in a
 * sparse array keyed by type id, and each section with a parent is added to that parent's
 * subSections list. The tree is written to and read from a parcel as one nested object.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.LongSparseArray;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.sections.SectionKeyed;
import eu.pelravex.vas.items.sections.SectionType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.utils.collection.ParcelableLongSparseArray;

import java.util.LinkedList;
import java.util.List;

public abstract class AbsItemTypes extends DataObject {

    /**
     * Holds only top-level sections per type id; children are reachable through getSubSections.
     */
    private ParcelableLongSparseArray<List<Section>> sections = new ParcelableLongSparseArray<>();

    public AbsItemTypes() {
        super();
    }

    protected AbsItemTypes(Parcel parcel) {
        super(parcel);
        // Replaces the empty initial array with the parcelled one.
        sections = parcel.readParcelable(ParcelableLongSparseArray.class.getClassLoader());
    }

    /**
     * Relies on sectionsByIds already holding every section of the list, which fillTypes
     * guarantees by running first.
     */
    private void fillSubSections(List<Section> sectionList, LongSparseArray<Section> sectionsByIds) {
        for (Section section : sectionList) {
            Long parentId = section.getParentId();
            if (parentId != null) {
                Section parent = sectionsByIds.get(parentId);
                parent.getSubSections().add(section);
            }
        }
    }

    private void fillTypes(List<Section> sectionList, LongSparseArray<Section> sectionsByIds) {
        for (Section section : sectionList) {
            // Indexes every section, children included, so fillSubSections can resolve any
            // parentId.
            sectionsByIds.put(section.getId(), section);
            if (section.getParentId() == null) {
                long typeId = section.getTypeId();
                // Appends to any list already stored for this type id.
                List<Section> sectionsList = sections.get(typeId);
                if (sectionsList == null) {
                    sectionsList = new LinkedList<>();
                    sections.put(typeId, sectionsList);
                }
                sectionsList.add(section);
            }
        }
    }

    ParcelableLongSparseArray<List<Section>> getSections() {
        return sections;
    }

    public List<Section> getTypeSections(long typeId) {
        return sections.get(typeId);
    }

    @DataTableMethod(type = Section.class, table = "Sections")
    void setSections(List<Section> sectionList) {
        // Indexing all sections before linking children lets a child appear before its parent in
        // the table. For example, rows [B(id 2, parent 1), A(id 1, type 5)] give sections[5] = [A]
        // and A.subSections = [B].
        ParcelableLongSparseArray<Section> sectionsByIds = new ParcelableLongSparseArray<>(sectionList.size());
        fillTypes(sectionList, sectionsByIds);
        fillSubSections(sectionList, sectionsByIds);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(sections, 0);
    }

    /**
     * One section row with its type id, optional parent id and section type; children are attached
     * after loading.
     */
    public static class Section extends ItemWithIdName implements SectionKeyed {

        @Column(name = "TypeID")
        private long typeId;
        /**
         * Boxed so a missing ParentID marks a top-level section.
         */
        @Column(name = "ParentID")
        private Long parentId;
        @Column(name = "Type", converter = EnumConverter.class)
        private SectionType type;

        private List<Section> subSections = new LinkedList<>();

        public Section() {
            super();
        }

        public Section(Parcel in) {
            super(in);
            typeId = in.readLong();
            // Read through the Serializable path because parentId may be null.
            parentId = (Long) in.readSerializable();
            type = ParcelUtils.readEnum(SectionType.class, in);
            // Children are parcelled recursively along with this section.
            subSections = ParcelUtils.readList(in, CREATOR);
        }

        public long getId2() {
            return getId();
        }

        public long getTypeId() {
            return typeId;
        }

        public Long getParentId() {
            return parentId;
        }

        @Override
        public String getKey() {
            // The key is the enum constant name of the section type.
            return type.name();
        }

        public SectionType getType() {
            return type;
        }

        public static final Parcelable.Creator<Section> CREATOR = new GenericParcelableCreator<>(Section.class);

        public List<Section> getSubSections() {
            return subSections;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(typeId);
            out.writeSerializable(parentId);
            ParcelUtils.writeEnum(type, out);
            out.writeTypedList(subSections);
        }
    }
}
