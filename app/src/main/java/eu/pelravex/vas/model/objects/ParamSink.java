/*
 * Callback contract for receiving a single value of the generic Param type.
 */
package eu.pelravex.vas.model.objects;

public interface ParamSink<Param> {
    void setParam(Param param);
}
