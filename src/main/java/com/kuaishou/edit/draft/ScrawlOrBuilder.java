/*
 * Read access to a scrawl's feature id, attributes, type, range and touches, shared by Scrawl and
 * its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ScrawlOrBuilder extends MessageOrBuilder {
    boolean hasFeatureId();

    FeatureId getFeatureId();

    FeatureIdOrBuilder getFeatureIdOrBuilder();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    int getSdkType();

    boolean hasRange();

    TimeRange getRange();

    TimeRangeOrBuilder getRangeOrBuilder();

    List<Scrawl.Touch> getTouchesList();

    List<? extends Scrawl.TouchOrBuilder> getTouchesOrBuilderList();

    int getTouchesCount();

    Scrawl.Touch getTouches(int index);

    Scrawl.TouchOrBuilder getTouchesOrBuilder(int index);
}
