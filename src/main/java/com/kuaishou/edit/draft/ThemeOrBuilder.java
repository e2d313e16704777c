/*
 * Read access to a theme draft (feature id, attributes, filters and musics), shared by Theme and
 * its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Shared read view of a theme for message and builder. The filter and music lists are each offered
 * whole, as OrBuilder views, as a count and by index, each with a boolean flag beside it; the two
 * nested messages have presence checks.
 */
public interface ThemeOrBuilder extends MessageOrBuilder {
    boolean hasFeatureId();

    FeatureId getFeatureId();

    FeatureIdOrBuilder getFeatureIdOrBuilder();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    int getSdkType();

    List<ColorFilter> getFiltersList();

    List<? extends ColorFilterOrBuilder> getFiltersOrBuilderList();

    int getFiltersCount();

    ColorFilter getFilters(int index);

    ColorFilterOrBuilder getFiltersOrBuilder(int index);

    boolean getUsingFilters();

    List<Music> getMusicsList();

    List<? extends MusicOrBuilder> getMusicsOrBuilderList();

    int getMusicsCount();

    Music getMusics(int index);

    MusicOrBuilder getMusicsOrBuilder(int index);

    boolean getUsingMusics();
}
