/*
 * Parameters for an areas lookup: a prefix, an optional parent id and a mode telling which kind of
 * area is listed. configure writes them into Parameters under Prefix, ParentID and ModeCode.
 */
package eu.pelravex.vas.address;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class AreasListParams implements Configurer {

    private String prefix;
    private Long parentId;
    private ModeCode modeCode;

    public AreasListParams(String prefix, Long parentId, ModeCode modeCode) {
        super();
        this.prefix = prefix;
        this.parentId = parentId;
        this.modeCode = modeCode;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public void configure(Parameters params) {
        params.addParameter("Prefix", getPrefix());
        params.addParameter("ParentID", getParentId());
        // The mode is sent as its string value, e.g. STATES_PARENT as "parentsstates", and a null
        // mode throws here.
        params.addParameter("ModeCode", getModeCode().getValue());
    }

    public Long getParentId() {
        return parentId;
    }

    public ModeCode getModeCode() {
        return modeCode;
    }

    /**
     * Each constant carries the exact string sent as the ModeCode parameter.
     */
    public static enum ModeCode {

        COUNTRIES("countries"), STATES("states"), STATES_PARENT("parentsstates"), TOWNS("towns"), TOWNS_PARENT("parentstowns"),
        DISTRICTS("districts"),;

        private String value;

        private ModeCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
