/*
 * Defines a workspace message holding one optional Karaoke and four ordered lists of Text, Scrawl,
 * Music and Theme, plus the Builder that assembles it. Each Builder field works in one of two
 * modes. In the first, a plain List or a single Karaoke reference is edited directly. In the
 * second, a protobuf field builder takes over once a caller asks for nested builders, and every
 * accessor checks which mode is active so the plain field and its field builder are never used at
 * the same time. Bits in bitField0_ record whether each list is a private ArrayList that the
 * Builder may edit in place, and direct edits call onChanged so any parent builder learns this one
 * has changed.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.GeneratedMessageV3;
import java.util.List;

/**
 * The message side keeps the same shape as Builder: one Karaoke reference, four element lists and
 * its own bitField0_.
 */
public final class Workspace extends GeneratedMessageV3 implements WorkspaceOrBuilder {

    private Karaoke karaoke_;

    private int bitField0_;

    private List<Text> texts_;

    private List<Scrawl> scrawls_;

    private List<Music> musics_;

    private List<Theme> themes_;

    /**
     * Mutable counterpart of Workspace. Every mutator returns this so calls can be chained, and
     * none of the shown methods take a lock.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements WorkspaceOrBuilder {

        /**
         * Plain-mode karaoke value, where null means unset. It is ignored once karaokeBuilder_
         * exists, because every karaoke accessor consults the field builder first.
         */
        private Karaoke karaoke_ = null;

        /**
         * Per-list ownership flags: 0x00800000 for texts, 0x01000000 for scrawls, 0x02000000 for
         * musics and 0x04000000 for themes. A set bit means the matching list is an ArrayList this
         * builder created and may change in place. A clear bit means the list may be shared or
         * immutable and must be copied before any write.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list with its bit clear, so the first mutation
         * copies it. It becomes null once textsBuilder_ is created.
         */
        private List<Text> texts_ = java.util.Collections.emptyList();

        /**
         * Same lifecycle as texts_, guarded by bit 0x01000000 and replaced by scrawlsBuilder_.
         */
        private List<Scrawl> scrawls_ = java.util.Collections.emptyList();

        /**
         * Same lifecycle as texts_, guarded by bit 0x02000000 and replaced by musicsBuilder_.
         */
        private List<Music> musics_ = java.util.Collections.emptyList();

        /**
         * Same lifecycle as texts_, guarded by bit 0x04000000 and replaced by themesBuilder_.
         */
        private List<Theme> themes_ = java.util.Collections.emptyList();

        /**
         * Inserts at index and shifts later elements right. In list mode index must lie in 0..size
         * inclusive, otherwise the list throws IndexOutOfBoundsException. The explicit null check
         * matters because an ArrayList would otherwise accept a null element.
         */
        public final Builder addTexts(int index, Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // texts_ may still be the shared empty list installed by clearTexts, which rejects
                // writes, so the copy step must come before the add.
                ensureTextsIsMutable();
                texts_.add(index, value);
                onChanged();
            } else {
                textsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), which is a snapshot, so later edits to builderForValue
         * do not reach the stored element. There is no explicit null check; a null builder fails
         * with NullPointerException at the build() call.
         */
        public final Builder addTexts(Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.add(builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Indexed form of the builder overload. For example, with texts [a, b], addTexts(1, bld)
         * yields [a, bld.build(), b].
         */
        public final Builder addTexts(int index, Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.add(index, builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of values in iteration order. The protobuf addAll helper is used
         * rather than List.addAll because it checks each element for null.
         */
        public final Builder addAllTexts(java.lang.Iterable<? extends Text> values) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, texts_);
                onChanged();
            } else {
                textsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears the ownership bit, so the next mutation
         * copies the list instead of writing into the immutable one. In builder mode the field
         * builder empties itself and textsBuilder_ stays in place.
         */
        public final Builder clearTexts() {
            if (textsBuilder_ == null) {
                texts_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00800000);
                onChanged();
            } else {
                textsBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts later ones left; in list mode index must be in 0..size-1.
         * The copy step runs even for a remove so that a shared list is never modified.
         */
        public final Builder removeTexts(int index) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.remove(index);
                onChanged();
            } else {
                textsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to field-builder mode. The returned Text.Builder is live, so edits
         * made through it appear in later reads of this index.
         */
        public final Text.Builder getTextsBuilder(
                int index) {
            return  getTextsFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without forcing builder mode; in list mode it returns the stored Text itself.
         */
        @Override
        public final TextOrBuilder getTextsOrBuilder(
                int index) {
            if (textsBuilder_ == null) {
                return texts_.get(index);
            } else {
                return textsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this returns a read-only wrapper over the current texts_ object, not a
         * copy, so callers cannot change the field through it.
         */
        @Override
        public final List<? extends TextOrBuilder>
                getTextsOrBuilderList() {
            if (textsBuilder_ != null) {
                return textsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(texts_);
            }
        }

        /**
         * Appends a default Text and returns its builder so the new element can be filled in
         * place. For example, with three texts the new entry lands at index 3.
         */
        public final Text.Builder addTextsBuilder() {
            return  getTextsFieldBuilder().addBuilder(
                    Text.getDefaultInstance());
        }

        /**
         * Inserts a default element at index, shifting following elements right, and moves the
         * field into builder mode.
         */
        public final Text.Builder addTextsBuilder(
                int index) {
            return  getTextsFieldBuilder().addBuilder(
                    index, Text.getDefaultInstance());
        }

        /**
         * Returns builders for all elements, which also moves the field into builder mode for
         * good.
         */
        public final List<Text.Builder>
                getTextsBuilderList() {
            return getTextsFieldBuilder().getBuilderList();
        }

        /**
         * Lazily creates the field builder from the current list and passes the ownership bit, so
         * the field builder knows whether it may reuse texts_ in place or must copy it first.
         * getParentForChildren links nested builders back to this one for change notification, and
         * isClean reports whether this builder is already marked changed.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Text, Text.Builder, TextOrBuilder>
                getTextsFieldBuilder() {
            if (textsBuilder_ == null) {
                textsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Text, Text.Builder, TextOrBuilder>(
                        texts_,
                        ((bitField0_ & 0x00800000) == 0x00800000),
                        getParentForChildren(),
                        isClean());
                // Nulling texts_ makes textsBuilder_ the only store. From here on every accessor
                // takes the builder branch, so a stale list can never be read.
                texts_ = null;
            }
            return textsBuilder_;
        }

        /**
         * Null until a caller needs nested builders. Once set, no shown code resets it to null,
         * and clearTexts empties it rather than dropping it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Text, Text.Builder, TextOrBuilder> textsBuilder_;

        /**
         * Copy-on-write guard. For example, after clearScrawls, scrawls_ is the empty list and bit
         * 0x01000000 is clear, so the first add copies it into a new ArrayList and sets the bit,
         * and the second add skips the copy.
         */
        private void ensureScrawlsIsMutable() {
            if (!((bitField0_ & 0x01000000) == 0x01000000)) {
                scrawls_ = new java.util.ArrayList<Scrawl>(scrawls_);
                bitField0_ |= 0x01000000;
            }
        }

        /**
         * Returns a read-only view in list mode; in builder mode the field builder supplies the
         * list of messages.
         */
        @Override
        public final List<Scrawl> getScrawlsList() {
            if (scrawlsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(scrawls_);
            } else {
                return scrawlsBuilder_.getMessageList();
            }
        }

        /**
         * The count comes from whichever store is active, the plain list or the field builder.
         */
        @Override
        public final int getScrawlsCount() {
            if (scrawlsBuilder_ == null) {
                return scrawls_.size();
            } else {
                return scrawlsBuilder_.getCount();
            }
        }

        /**
         * index must be in 0..count-1. In builder mode an element that has an open builder is
         * returned as a built message.
         */
        @Override
        public final Scrawl getScrawls(int index) {
            if (scrawlsBuilder_ == null) {
                return scrawls_.get(index);
            } else {
                return scrawlsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index without changing the count; in list mode index must be in
         * 0..size-1.
         */
        public final Builder setScrawls(
                int index, Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.set(index, value);
                onChanged();
            } else {
                scrawlsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Same replacement as the message overload, storing the result of builderForValue.build().
         */
        public final Builder setScrawls(
                int index, Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.set(index, builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. Null is rejected before the copy step, so a failed call leaves
         * scrawls_ and its ownership bit untouched.
         */
        public final Builder addScrawls(Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.add(value);
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may equal the current count, in which case the element is appended.
         */
        public final Builder addScrawls(
                int index, Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.add(index, value);
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a snapshot built from builderForValue, routed to whichever store is active.
         */
        public final Builder addScrawls(Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.add(builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a snapshot at index, and later elements shift right.
         */
        public final Builder addScrawls(
                int index, Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.add(index, builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Runs the copy step first, then the bulk append; in builder mode the field builder takes
         * all values.
         */
        public final Builder addAllScrawls(
                java.lang.Iterable<? extends Scrawl> values) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, scrawls_);
                onChanged();
            } else {
                scrawlsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x01000000.
         */
        public final Builder clearScrawls() {
            if (scrawlsBuilder_ == null) {
                scrawls_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x01000000);
                onChanged();
            } else {
                scrawlsBuilder_.clear();
            }
            return this;
        }

        /**
         * In list mode index must be in 0..size-1; the copy step again keeps a shared list
         * unmodified.
         */
        public final Builder removeScrawls(int index) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.remove(index);
                onChanged();
            } else {
                scrawlsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches scrawls into builder mode and returns the live builder for index.
         */
        public final Scrawl.Builder getScrawlsBuilder(
                int index) {
            return  getScrawlsFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without switching modes.
         */
        @Override
        public final ScrawlOrBuilder getScrawlsOrBuilder(
                int index) {
            if (scrawlsBuilder_ == null) {
                return scrawls_.get(index);
            } else {
                return scrawlsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a read-only wrapper over scrawls_, not a snapshot.
         */
        @Override
        public final List<? extends ScrawlOrBuilder>
                getScrawlsOrBuilderList() {
            if (scrawlsBuilder_ != null) {
                return scrawlsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(scrawls_);
            }
        }

        /**
         * Appends a default Scrawl and returns its builder, switching to builder mode.
         */
        public final Scrawl.Builder addScrawlsBuilder() {
            return  getScrawlsFieldBuilder().addBuilder(
                    Scrawl.getDefaultInstance());
        }

        /**
         * Inserts a default Scrawl at index; index may equal the count.
         */
        public final Scrawl.Builder addScrawlsBuilder(
                int index) {
            return  getScrawlsFieldBuilder().addBuilder(
                    index, Scrawl.getDefaultInstance());
        }

        /**
         * Returns builders for every element, which also switches to builder mode.
         */
        public final List<Scrawl.Builder>
                getScrawlsBuilderList() {
            return getScrawlsFieldBuilder().getBuilderList();
        }

        /**
         * Same lazy hand-off as getTextsFieldBuilder; the bit tells the field builder whether
         * scrawls_ may be reused in place.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Scrawl, Scrawl.Builder, ScrawlOrBuilder>
                getScrawlsFieldBuilder() {
            if (scrawlsBuilder_ == null) {
                scrawlsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Scrawl, Scrawl.Builder, ScrawlOrBuilder>(
                        scrawls_,
                        ((bitField0_ & 0x01000000) == 0x01000000),
                        getParentForChildren(),
                        isClean());
                // After this, scrawls_ stays null and scrawlsBuilder_ holds the elements.
                scrawls_ = null;
            }
            return scrawlsBuilder_;
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                Scrawl, Scrawl.Builder, ScrawlOrBuilder> scrawlsBuilder_;

        /**
         * For example, if musics_ holds two items from a shared source with the bit clear, the
         * first set copies them into a fresh ArrayList of two, so the source is untouched.
         */
        private void ensureMusicsIsMutable() {
            if (!((bitField0_ & 0x02000000) == 0x02000000)) {
                musics_ = new java.util.ArrayList<Music>(musics_);
                bitField0_ |= 0x02000000;
            }
        }

        /**
         * Returns a read-only view in list mode, or the field builder's message list in builder
         * mode.
         */
        @Override
        public final List<Music> getMusicsList() {
            if (musicsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(musics_);
            } else {
                return musicsBuilder_.getMessageList();
            }
        }

        @Override
        public final int getMusicsCount() {
            if (musicsBuilder_ == null) {
                return musics_.size();
            } else {
                return musicsBuilder_.getCount();
            }
        }

        /**
         * index must be in 0..count-1 in either mode.
         */
        @Override
        public final Music getMusics(int index) {
            if (musicsBuilder_ == null) {
                return musics_.get(index);
            } else {
                return musicsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element in place; null is rejected before any copy is made.
         */
        public final Builder setMusics(
                int index, Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.set(index, value);
                onChanged();
            } else {
                musicsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * No explicit null check; a null builderForValue fails at build().
         */
        public final Builder setMusics(
                int index, Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.set(index, builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a Music, rejecting null before the copy step.
         */
        public final Builder addMusics(Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.add(value);
                onChanged();
            } else {
                musicsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may be in 0..count; elements at and after index move right.
         */
        public final Builder addMusics(
                int index, Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.add(index, value);
                onChanged();
            } else {
                musicsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public final Builder addMusics(Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.add(builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addMusics(
                int index, Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.add(index, builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * The protobuf addAll helper checks each element for null, which List.addAll would not do.
         */
        public final Builder addAllMusics(
                java.lang.Iterable<? extends Music> values) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, musics_);
                onChanged();
            } else {
                musicsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x02000000.
         */
        public final Builder clearMusics() {
            if (musicsBuilder_ == null) {
                musics_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x02000000);
                onChanged();
            } else {
                musicsBuilder_.clear();
            }
            return this;
        }

        /**
         * Removal also goes through the copy step, so the list being changed is always one this
         * builder owns.
         */
        public final Builder removeMusics(int index) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.remove(index);
                onChanged();
            } else {
                musicsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Moves musics into builder mode and returns a live builder for index.
         */
        public final Music.Builder getMusicsBuilder(
                int index) {
            return  getMusicsFieldBuilder().getBuilder(index);
        }

        @Override
        public final MusicOrBuilder getMusicsOrBuilder(
                int index) {
            if (musicsBuilder_ == null) {
                return musics_.get(index);
            } else {
                return musicsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final List<? extends MusicOrBuilder>
                getMusicsOrBuilderList() {
            if (musicsBuilder_ != null) {
                return musicsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(musics_);
            }
        }

        /**
         * Appends a default Music and returns its builder for in-place editing.
         */
        public final Music.Builder addMusicsBuilder() {
            return  getMusicsFieldBuilder().addBuilder(
                    Music.getDefaultInstance());
        }

        public final Music.Builder addMusicsBuilder(
                int index) {
            return  getMusicsFieldBuilder().addBuilder(
                    index, Music.getDefaultInstance());
        }

        public final List<Music.Builder>
                getMusicsBuilderList() {
            return getMusicsFieldBuilder().getBuilderList();
        }

        /**
         * Hands musics_ and its ownership bit to a new field builder, then nulls the list so only
         * one store remains.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Music, Music.Builder, MusicOrBuilder>
                getMusicsFieldBuilder() {
            if (musicsBuilder_ == null) {
                musicsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Music, Music.Builder, MusicOrBuilder>(
                        musics_,
                        ((bitField0_ & 0x02000000) == 0x02000000),
                        getParentForChildren(),
                        isClean());
                musics_ = null;
            }
            return musicsBuilder_;
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                Music, Music.Builder, MusicOrBuilder> musicsBuilder_;

        /**
         * Copy-on-write guard for themes_, keyed on bit 0x04000000.
         */
        private void ensureThemesIsMutable() {
            if (!((bitField0_ & 0x04000000) == 0x04000000)) {
                themes_ = new java.util.ArrayList<Theme>(themes_);
                bitField0_ |= 0x04000000;
            }
        }

        /**
         * Read-only view in list mode; the caller cannot add or remove themes through it.
         */
        @Override
        public final List<Theme> getThemesList() {
            if (themesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(themes_);
            } else {
                return themesBuilder_.getMessageList();
            }
        }

        @Override
        public final int getThemesCount() {
            if (themesBuilder_ == null) {
                return themes_.size();
            } else {
                return themesBuilder_.getCount();
            }
        }

        @Override
        public final Theme getThemes(int index) {
            if (themesBuilder_ == null) {
                return themes_.get(index);
            } else {
                return themesBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces at index; in list mode index must be in 0..size-1, and null is refused first.
         */
        public final Builder setThemes(
                int index, Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.set(index, value);
                onChanged();
            } else {
                themesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public final Builder setThemes(
                int index, Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.set(index, builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a Theme; null is refused before any copy is made.
         */
        public final Builder addThemes(Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.add(value);
                onChanged();
            } else {
                themesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index, which may equal the count.
         */
        public final Builder addThemes(
                int index, Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.add(index, value);
                onChanged();
            } else {
                themesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public final Builder addThemes(Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.add(builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addThemes(
                int index, Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.add(index, builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append after the copy step; elements are checked for null.
         */
        public final Builder addAllThemes(
                java.lang.Iterable<? extends Theme> values) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, themes_);
                onChanged();
            } else {
                themesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x04000000.
         */
        public final Builder clearThemes() {
            if (themesBuilder_ == null) {
                themes_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x04000000);
                onChanged();
            } else {
                themesBuilder_.clear();
            }
            return this;
        }

        public final Builder removeThemes(int index) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.remove(index);
                onChanged();
            } else {
                themesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches themes into builder mode and returns a live builder for index.
         */
        public final Theme.Builder getThemesBuilder(
                int index) {
            return  getThemesFieldBuilder().getBuilder(index);
        }

        @Override
        public final ThemeOrBuilder getThemesOrBuilder(
                int index) {
            if (themesBuilder_ == null) {
                return themes_.get(index);
            } else {
                return themesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final List<? extends ThemeOrBuilder>
                getThemesOrBuilderList() {
            if (themesBuilder_ != null) {
                return themesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(themes_);
            }
        }

        /**
         * Appends a default Theme and returns its builder.
         */
        public final Theme.Builder addThemesBuilder() {
            return  getThemesFieldBuilder().addBuilder(
                    Theme.getDefaultInstance());
        }

        public final Theme.Builder addThemesBuilder(
                int index) {
            return  getThemesFieldBuilder().addBuilder(
                    index, Theme.getDefaultInstance());
        }

        public final List<Theme.Builder>
                getThemesBuilderList() {
            return getThemesFieldBuilder().getBuilderList();
        }

        /**
         * Lazy hand-off of themes_ to a field builder; the bit decides whether the list is reused
         * in place or copied.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Theme, Theme.Builder, ThemeOrBuilder>
                getThemesFieldBuilder() {
            if (themesBuilder_ == null) {
                themesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Theme, Theme.Builder, ThemeOrBuilder>(
                        themes_,
                        ((bitField0_ & 0x04000000) == 0x04000000),
                        getParentForChildren(),
                        isClean());
                themes_ = null;
            }
            return themesBuilder_;
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                Theme, Theme.Builder, ThemeOrBuilder> themesBuilder_;

        /**
         * Presence is judged by reference, not by contents. For example, right after
         * getKaraokeBuilder with no edits, this returns true even though the value equals the
         * default.
         */
        @Override
        public final boolean hasKaraoke() {
            return karaokeBuilder_ != null || karaoke_ != null;
        }

        /**
         * Never returns null: an unset field yields Karaoke.getDefaultInstance(), so use
         * hasKaraoke to tell unset apart from default.
         */
        @Override
        public final Karaoke getKaraoke() {
            if (karaokeBuilder_ == null) {
                if (karaoke_ == null) {
                    return Karaoke.getDefaultInstance();
                } else {
                    return karaoke_;
                }
            } else {
                return karaokeBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier value outright, unlike mergeKaraoke.
         */
        public final Builder setKaraoke(Karaoke value) {
            if (karaokeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                karaoke_ = value;
                onChanged();
            } else {
                karaokeBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Stores a snapshot from builderForValue.build(); later edits to that builder are not
         * seen.
         */
        public final Builder setKaraoke(
                Karaoke.Builder builderForValue) {
            if (karaokeBuilder_ == null) {
                karaoke_ = builderForValue.build();
                onChanged();
            } else {
                karaokeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing value, a temporary builder merges value into it: fields set in value
         * overwrite, and repeated fields are appended. buildPartial skips the required-field
         * check. With no existing value, value is stored as it is.
         */
        public final Builder mergeKaraoke(Karaoke value) {
            if (karaokeBuilder_ == null) {
                if (karaoke_ != null) {
                    karaoke_ =
                            Karaoke.newBuilder(karaoke_).mergeFrom(value).buildPartial();
                } else {
                    karaoke_ = value;
                }
                onChanged();
            } else {
                karaokeBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In builder mode the field builder is dropped, so the next getKaraokeBuilder starts from
         * a fresh, unset field.
         */
        public final Builder clearKaraoke() {
            if (karaokeBuilder_ == null) {
                karaoke_ = null;
                onChanged();
            } else {
                karaoke_ = null;
                karaokeBuilder_ = null;
            }
            return this;
        }

        /**
         * Marks this builder changed before handing out the nested builder, since the caller can
         * then edit karaoke directly through the returned object.
         */
        public final Karaoke.Builder getKaraokeBuilder() {
            onChanged();
            return getKaraokeFieldBuilder().getBuilder();
        }

        /**
         * Never null; it falls back to the default instance when nothing is set.
         */
        @Override
        public final KaraokeOrBuilder getKaraokeOrBuilder() {
            if (karaokeBuilder_ != null) {
                return karaokeBuilder_.getMessageOrBuilder();
            } else {
                if (karaoke_ == null) {
                    return Karaoke.getDefaultInstance();
                } else {
                    return karaoke_;
                }
            }
        }

        /**
         * Null until getKaraokeBuilder is first used, and reset to null by clearKaraoke.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                Karaoke, Karaoke.Builder, KaraokeOrBuilder> karaokeBuilder_;
    }

}
